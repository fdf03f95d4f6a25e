/*
 * Implements Spring's ClientHttpRequestInterceptor, the hook a RestTemplate invokes for each
 * outgoing request with the request, its body bytes and the execution that continues the chain.
 */
package com.teldetra.v2team.themoviedb.Services;

import java.io.IOException;

import org.springframework.http.HttpRequest;
import org.springframework.http.client.ClientHttpRequestExecution;
import org.springframework.http.client.ClientHttpRequestInterceptor;
import org.springframework.http.client.ClientHttpResponse;

public class HeadersRequestInterceptor implements ClientHttpRequestInterceptor {
    @Override
    public ClientHttpResponse intercept(HttpRequest httpRequest, byte[] bytes, ClientHttpRequestExecution clientHttpRequestExecution) throws IOException {
        return null;
    }
}

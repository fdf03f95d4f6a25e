/*
 * Implements RestClient over a Spring RestTemplate. Each method puts its arguments into a map
 * keyed by placeholder name, appends the endpoint template to the stored root URL, performs a GET
 * with no request entity and returns the decoded body. setRootUrl changes state shared by every
 * later call on the instance, and the root starts empty. HTTP error statuses surface as
 * RestClientException subclasses from the template's default error handler, and DataScource
 * catches those.
 */
package com.teldetra.v2team.themoviedb.Services;

import android.content.Context;

import com.teldetra.v2team.themoviedb.Model.MovieDetail;
import com.teldetra.v2team.themoviedb.Model.MovieDetailVideoList;
import com.teldetra.v2team.themoviedb.Model.MovieList;
import com.teldetra.v2team.themoviedb.Model.TVShowDetail;
import com.teldetra.v2team.themoviedb.Model.TVShowList;

import java.util.HashMap;

import org.springframework.http.HttpMethod;
import org.springframework.http.converter.StringHttpMessageConverter;
import org.springframework.http.converter.json.MappingJackson2HttpMessageConverter;
import org.springframework.web.client.RestTemplate;

public final class RestClient_
    implements RestClient
{

    /**
     * Starts as the empty string, so a call made before setRootUrl sends only the relative
     * template, with no host.
     */
    private String rootUrl;
    private org.springframework.web.client.RestTemplate restTemplate;

    public RestClient_(Context context) {
        rootUrl = "";
        restTemplate = new RestTemplate();
        // The default converter list is cleared, so only the two added below are consulted, in
        // that order. The String converter reads only String targets, so Jackson decodes every
        // model type here.
        restTemplate.getMessageConverters().clear();
        restTemplate.getMessageConverters().add(new StringHttpMessageConverter());
        restTemplate.getMessageConverters().add(new MappingJackson2HttpMessageConverter());
    }

    public void setRootUrl(String rootUrl) {
        this.rootUrl = rootUrl;
    }

    @Override
    public MovieList getPopularList(String api_key, String page_no) {
        // Keys must match the placeholders exactly. RestTemplate expands {api_key} and {page_no}
        // from this map and throws IllegalArgumentException when a placeholder has no entry.
        HashMap<String, Object> urlVariables = new HashMap<String,Object>();
        urlVariables.put("api_key", api_key);
        urlVariables.put("page_no", page_no);
        // The URL is built by plain concatenation. With a root R ending in a slash and page_no
        // "2", the request goes to R + movie/popular?api_key=<key>&language=en-US&page=2, and
        // getBody() is the response decoded as MovieList.
        MovieList result =restTemplate.exchange((rootUrl + ("movie/popular?api_key={api_key}&language=en-US&page={page_no}")), HttpMethod.GET, null, MovieList.class, urlVariables).getBody();
        return result;
    }

    @Override
    public MovieDetail getMovieDetail(String api_key, String movie_id) {
        HashMap<String, Object> urlVariables = new HashMap<String,Object>();
        urlVariables.put("api_key", api_key);
        // The id is placed as a path segment, not as a query parameter.
        urlVariables.put("movie_id", movie_id);
        MovieDetail result =restTemplate.exchange((rootUrl + ("movie/{movie_id}?api_key={api_key}")), HttpMethod.GET, null, MovieDetail.class, urlVariables).getBody();
        return result;
    }


    @Override
    public TVShowDetail getTVShowDetail(String api_key, String movie_id) {
        HashMap<String, Object> urlVariables = new HashMap<String,Object>();
        urlVariables.put("api_key", api_key);
        urlVariables.put("movie_id", movie_id);
        // Same path shape as the movie detail call, but under tv/; the body is decoded as
        // TVShowDetail for DataScource to convert.
        TVShowDetail result =restTemplate.exchange((rootUrl + ("tv/{movie_id}?api_key={api_key}")), HttpMethod.GET, null, TVShowDetail.class, urlVariables).getBody();
        return result;
    }

    @Override
    public MovieDetailVideoList getMovieDetailVideo(String api_key, String movie_id) {
        HashMap<String, Object> urlVariables = new HashMap<String,Object>();
        urlVariables.put("api_key", api_key);
        urlVariables.put("movie_id", movie_id);
        MovieDetailVideoList result =restTemplate.exchange((rootUrl + ("movie/{movie_id}/videos?api_key={api_key}")), HttpMethod.GET, null, MovieDetailVideoList.class, urlVariables).getBody();
        return result;
    }

    @Override
    public MovieDetailVideoList getTVShowDetailVideo(String api_key, String movie_id) {
        HashMap<String, Object> urlVariables = new HashMap<String,Object>();
        urlVariables.put("api_key", api_key);
        urlVariables.put("movie_id", movie_id);
        // Decodes into MovieDetailVideoList like the movie video call, which is why DataScource
        // returns it unchanged.
        MovieDetailVideoList result =restTemplate.exchange((rootUrl + ("tv/{movie_id}/videos?api_key={api_key}")), HttpMethod.GET, null, MovieDetailVideoList.class, urlVariables).getBody();
        return result;
    }

    @Override
    public MovieList getNowShowingList(String api_key, String page_no) {
        HashMap<String, Object> urlVariables = new HashMap<String,Object>();
        urlVariables.put("api_key", api_key);
        urlVariables.put("page_no", page_no);
        // The now_playing endpoint backs the "Now Showing" category in DataScource.
        MovieList result =restTemplate.exchange((rootUrl + ("movie/now_playing?api_key={api_key}&language=en-US&page={page_no}")), HttpMethod.GET, null, MovieList.class, urlVariables).getBody();
        return result;
    }

    @Override
    public MovieList getTopRatedList(String api_key, String page_no) {
        HashMap<String, Object> urlVariables = new HashMap<String,Object>();
        urlVariables.put("api_key", api_key);
        urlVariables.put("page_no", page_no);
        MovieList result =restTemplate.exchange((rootUrl + ("movie/top_rated?api_key={api_key}&language=en-US&page={page_no}")), HttpMethod.GET, null, MovieList.class, urlVariables).getBody();
        return result;
    }

    @Override
    public MovieList getUpcomingList(String api_key, String page_no) {
        HashMap<String, Object> urlVariables = new HashMap<String,Object>();
        urlVariables.put("api_key", api_key);
        urlVariables.put("page_no", page_no);
        MovieList result =restTemplate.exchange((rootUrl + ("movie/upcoming?api_key={api_key}&language=en-US&page={page_no}")), HttpMethod.GET, null, MovieList.class, urlVariables).getBody();
        return result;
    }

    @Override
    public MovieList getSearchList(String api_key, String query, String page_no) {
        // Three variables are used here; the query is substituted by RestTemplate's template
        // expansion, like the key and the page.
        HashMap<String, Object> urlVariables = new HashMap<String,Object>();
        urlVariables.put("api_key", api_key);
        urlVariables.put("query", query);
        urlVariables.put("page_no", page_no);
        MovieList result =restTemplate.exchange((rootUrl + ("search/movie?api_key={api_key}&language=en-US&query={query}&page={page_no}&include_adult=false")), HttpMethod.GET, null, MovieList.class, urlVariables).getBody();
        return result;
    }

    @Override
    public TVShowList getPopularTVShowList(String api_key, String page_no) {
        HashMap<String, Object> urlVariables = new HashMap<String,Object>();
        urlVariables.put("api_key", api_key);
        urlVariables.put("page_no", page_no);
        // Decoded as TVShowList; DataScource maps it into a MovieList.
        TVShowList result =restTemplate.exchange((rootUrl + ("tv/popular?api_key={api_key}&language=en-US&page={page_no}")), HttpMethod.GET, null, TVShowList.class, urlVariables).getBody();
        return result;
    }

    @Override
    public TVShowList getTopRatedTVShowList(String api_key, String page_no) {
        HashMap<String, Object> urlVariables = new HashMap<String,Object>();
        urlVariables.put("api_key", api_key);
        urlVariables.put("page_no", page_no);
        // Identical to getPopularTVShowList except for the tv/top_rated path.
        TVShowList result =restTemplate.exchange((rootUrl + ("tv/top_rated?api_key={api_key}&language=en-US&page={page_no}")), HttpMethod.GET, null, TVShowList.class, urlVariables).getBody();
        return result;
    }
}

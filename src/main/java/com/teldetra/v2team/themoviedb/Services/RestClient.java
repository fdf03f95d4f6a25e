/*
 * Declares the remote API calls as annotated methods. Each @Get template is a path relative to the
 * root URL given to setRootUrl, and each {name} placeholder is filled from the @Path parameter of
 * the same name. The listed converters decode the responses into the model types. The movie and TV
 * variants share parameter names, and the TV video call decodes into the same list type as the
 * movie one.
 */
package com.teldetra.v2team.themoviedb.Services;

import com.teldetra.v2team.themoviedb.Model.MovieDetail;
import com.teldetra.v2team.themoviedb.Model.MovieDetailVideoList;
import com.teldetra.v2team.themoviedb.Model.MovieList;
import com.teldetra.v2team.themoviedb.Model.TVShowDetail;
import com.teldetra.v2team.themoviedb.Model.TVShowList;

import org.androidannotations.rest.spring.annotations.Get;
import org.androidannotations.rest.spring.annotations.Path;
import org.androidannotations.rest.spring.annotations.Rest;
import org.springframework.http.converter.StringHttpMessageConverter;
import org.springframework.http.converter.json.MappingJackson2HttpMessageConverter;

/**
 * StringHttpMessageConverter handles only String bodies, so the JSON model types here are read by
 * the Jackson converter.
 */
@Rest(converters = { StringHttpMessageConverter.class, MappingJackson2HttpMessageConverter.class })
public interface RestClient {
    // Must be called before any request. The root is prefixed verbatim to each template, so it
    // needs a trailing slash.
    void setRootUrl(String rootUrl);

    @Get("movie/popular?api_key={api_key}&language=en-US&page={page_no}")
    MovieList getPopularList(@Path String api_key, @Path String page_no);

    @Get("movie/{movie_id}?api_key={api_key}")
    MovieDetail getMovieDetail(@Path String api_key, @Path String movie_id);

    @Get("tv/{movie_id}?api_key={api_key}")
    TVShowDetail getTVShowDetail(@Path String api_key, @Path String movie_id);

    @Get("movie/{movie_id}/videos?api_key={api_key}")
    MovieDetailVideoList getMovieDetailVideo(@Path String api_key, @Path String movie_id);

    @Get("tv/{movie_id}/videos?api_key={api_key}")
    MovieDetailVideoList getTVShowDetailVideo(@Path String api_key, @Path String movie_id);

    @Get("movie/now_playing?api_key={api_key}&language=en-US&page={page_no}")
    MovieList getNowShowingList(@Path String api_key, @Path String page_no);

    @Get("movie/top_rated?api_key={api_key}&language=en-US&page={page_no}")
    MovieList getTopRatedList(@Path String api_key, @Path String page_no);

    @Get("movie/upcoming?api_key={api_key}&language=en-US&page={page_no}")
    MovieList getUpcomingList(@Path String api_key, @Path String page_no);

    // include_adult=false and language=en-US are fixed; only the key, the query text and the page
    // vary.
    @Get("search/movie?api_key={api_key}&language=en-US&query={query}&page={page_no}&include_adult=false")
    MovieList getSearchList(@Path String api_key, @Path String query, @Path String page_no);

    @Get("tv/popular?api_key={api_key}&language=en-US&page={page_no}")
    TVShowList getPopularTVShowList(@Path String api_key, @Path String page_no);

    @Get("tv/top_rated?api_key={api_key}&language=en-US&page={page_no}")
    TVShowList getTopRatedTVShowList(@Path String api_key, @Path String page_no);
}

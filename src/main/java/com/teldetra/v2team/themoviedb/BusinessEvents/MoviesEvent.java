/*
 * Runs one remote movie call per method and turns its response into a status enum by passing it to
 * PopularVideoValidations. Each method starts from DATANULL, so an IOException that is caught
 * leaves DATANULL as the answer. The two @Bean fields are filled in by MoviesEvent_ before use.
 */
package com.teldetra.v2team.themoviedb.BusinessEvents;

import com.teldetra.v2team.themoviedb.BusinessValidations.PopularVideoValidations;
import com.teldetra.v2team.themoviedb.Services.DataScource;
import com.teldetra.v2team.themoviedb.Utilities.Constants;

import java.io.IOException;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

@EBean
public class MoviesEvent {

    @Bean
    PopularVideoValidations videoValidations;

    @Bean
    DataScource dataSource;


    /**
     * pageNo goes straight to getPopularList; the validator's result replaces DATANULL only when
     * the fetch returns without an IOException.
     */
    public Constants.getMovieListEnum getMoviesListEvent(String pageNo) {
        Constants.getMovieListEnum status = Constants.getMovieListEnum.DATANULL;
        try {
            status = videoValidations.ValidateGetPopularVideos(dataSource.getPopularList(pageNo));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return status;
    }

    public Constants.getMovieDetailEnum getMovieDetailEvent(String movieID) {
        Constants.getMovieDetailEnum status = Constants.getMovieDetailEnum.DATANULL;
        try {
            status = videoValidations.movieDetailValidation(dataSource.getMovieDetail(movieID));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return status;
    }

    /**
     * Same pattern as the detail call, but fetches and validates the movie's video data.
     */
    public Constants.getMovieDetailEnum getMovieDetailVideoEvent(String movieID) {
        Constants.getMovieDetailEnum status = Constants.getMovieDetailEnum.DATANULL;
        try {
            status = videoValidations.movieDetailVideoValidation(dataSource.getMovieDetailVideo(movieID));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return status;
    }

    /**
     * Unlike the other methods nothing is caught here, so the validator's result always replaces
     * DATANULL and any exception from the search reaches the caller.
     */
    public Constants.getMovieListEnum searhEvent(String query, String page_no) {
        Constants.getMovieListEnum status = Constants.getMovieListEnum.DATANULL;
        status = videoValidations.ValidateGetPopularVideos(dataSource.getSearchList(query, page_no));
        return status;
    }

}

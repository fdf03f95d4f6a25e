/*
 * Turns fetched data into a status value and stores the data when it passes the check. Each method
 * starts from DATANULL and switches to SUCCESS only when its input passes. On success the input is
 * handed to shared storage before the status is returned, so callers can read the stored data once
 * they see SUCCESS.
 */
package com.teldetra.v2team.themoviedb.BusinessValidations;

import com.teldetra.v2team.themoviedb.Model.MovieDetail;
import com.teldetra.v2team.themoviedb.Model.MovieDetailVideoList;
import com.teldetra.v2team.themoviedb.Model.MovieList;
import com.teldetra.v2team.themoviedb.Utilities.Constants;
import com.teldetra.v2team.themoviedb.Utilities.Utilities;
import com.teldetra.v2team.themoviedb.Utils.SharedInstance;

import org.androidannotations.annotations.EBean;

@EBean
public class PopularVideoValidations {

    public Constants.getMovieListEnum ValidateGetPopularVideos(MovieList movieList) {

        Constants.getMovieListEnum movieListEnum = Constants.getMovieListEnum.DATANULL;
        // A null list, null results or an empty results list all give DATANULL, and nothing is
        // stored. Only a list with at least one result is saved.
        if (movieList != null && movieList.getResults() != null && !movieList.getResults().isEmpty()) {
            movieListEnum = Constants.getMovieListEnum.SUCCESS;
            Utilities.setMovieListToSharedPreference(movieList);
        }
        return movieListEnum;
    }

    public Constants.getMovieDetailEnum movieDetailValidation(MovieDetail movieDetail)
    {
        Constants.getMovieDetailEnum movieDetailEnum = Constants.getMovieDetailEnum.DATANULL;
        // Only null is rejected here. A detail with empty fields still counts as SUCCESS and
        // replaces the stored detail.
        if (movieDetail!=null)
        {
            movieDetailEnum=Constants.getMovieDetailEnum.SUCCESS;
            SharedInstance.getInstance().setMovieDetail(movieDetail);
        }
        return movieDetailEnum;
    }

    public Constants.getMovieDetailEnum movieDetailVideoValidation(MovieDetailVideoList movieDetailVideoList)
    {
        Constants.getMovieDetailEnum movieDetailEnum = Constants.getMovieDetailEnum.DATANULL;
        // Same rule as for the detail: any non-null video list is stored and reported as SUCCESS,
        // even if it holds no videos.
        if (movieDetailVideoList!=null)
        {
            movieDetailEnum=Constants.getMovieDetailEnum.SUCCESS;
            SharedInstance.getInstance().setMovieDetailVideoList(movieDetailVideoList);
        }
        return movieDetailEnum;
    }


}

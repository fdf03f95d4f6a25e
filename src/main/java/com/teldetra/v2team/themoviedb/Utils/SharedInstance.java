/*
 * Holds the app's shared screen state in one lazily created object that every caller reaches
 * through getInstance, so a value set on one screen is what the next screen reads. Utilities
 * writes the current list and, by the selected category, one of the six category lists, and the
 * tests read the same fields to see what was loaded. The fields are plain references that are
 * handed out as they are. Nothing here resets them: only a new instance starts empty, which is why
 * the test base clears the static field before each test.
 */
package com.teldetra.v2team.themoviedb.Utils;

import com.teldetra.v2team.themoviedb.Model.MovieDetail;
import com.teldetra.v2team.themoviedb.Model.MovieDetailVideoList;
import com.teldetra.v2team.themoviedb.Model.MovieList;

import java.util.ArrayList;

/**
 * The process-wide state the screens share: the selected category and search query, the last
 * loaded list, detail and videos, the six lists TabbedActivity loads and the outer lists of rows
 * its fragments show.
 */
public class SharedInstance {

    /**
     * AppTestBase sets this private static field to null by reflection, using its name, so
     * renaming it breaks the reset that every test relies on.
     */
    private static SharedInstance instance;

    /**
     * Utilities compares this case-insensitively against fixed category names to choose the list
     * slot and the result of getType; a null or unknown value matches none of them, so only
     * movieList is set and getType gives 0.
     */
    private String selectedCategory;
    private String query;
    /**
     * Utilities replaces this on every list store, whatever the category, and reads it back
     * through getMovieListFromSharedInstance.
     */
    private MovieList movieList;
    private MovieDetail movieDetail;
    private MovieDetailVideoList movieDetailVideoList;
    private MovieList popularMovieList;
    private MovieList topRatedMovieList;
    private MovieList upcomingMovieList;
    private MovieList nowPlayingMovieList;
    private MovieList popularTVShowList;
    /**
     * Utilities stores the "Top Rated TV Shows" category here.
     */
    private MovieList latestTVShowsList;
    /**
     * Final and returned by reference, so callers fill these lists in place rather than through
     * setters.
     */
    private final ArrayList<MovieList> outerMixList = new ArrayList<>();
    private final ArrayList<MovieList> outerMovieList = new ArrayList<>();
    private final ArrayList<MovieList> outerTVShowsList = new ArrayList<>();

    public static synchronized SharedInstance getInstance() {
        if (instance == null)
            instance = new SharedInstance();
        return instance;
    }

    public String getSelectedCategory() {
        return selectedCategory;
    }

    public void setSelectedCategory(String selectedCategory) {
        this.selectedCategory = selectedCategory;
    }

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public MovieList getMovieList() {
        return movieList;
    }

    public void setMovieList(MovieList movieList) {
        this.movieList = movieList;
    }

    public MovieDetail getMovieDetail() {
        return movieDetail;
    }

    public void setMovieDetail(MovieDetail movieDetail) {
        this.movieDetail = movieDetail;
    }

    public MovieDetailVideoList getMovieDetailVideoList() {
        return movieDetailVideoList;
    }

    public void setMovieDetailVideoList(MovieDetailVideoList movieDetailVideoList) {
        this.movieDetailVideoList = movieDetailVideoList;
    }

    public MovieList getPopularMovieList() {
        return popularMovieList;
    }

    public void setPopularMovieList(MovieList popularMovieList) {
        this.popularMovieList = popularMovieList;
    }

    public MovieList getTopRatedMovieList() {
        return topRatedMovieList;
    }

    public void setTopRatedMovieList(MovieList topRatedMovieList) {
        this.topRatedMovieList = topRatedMovieList;
    }

    public MovieList getUpcomingMovieList() {
        return upcomingMovieList;
    }

    public void setUpcomingMovieList(MovieList upcomingMovieList) {
        this.upcomingMovieList = upcomingMovieList;
    }

    public MovieList getNowPlayingMovieList() {
        return nowPlayingMovieList;
    }

    public void setNowPlayingMovieList(MovieList nowPlayingMovieList) {
        this.nowPlayingMovieList = nowPlayingMovieList;
    }

    public MovieList getPopularTVShowList() {
        return popularTVShowList;
    }

    public void setPopularTVShowList(MovieList popularTVShowList) {
        this.popularTVShowList = popularTVShowList;
    }

    public MovieList getLatestTVShowsList() {
        return latestTVShowsList;
    }

    public void setLatestTVShowsList(MovieList latestTVShowsList) {
        this.latestTVShowsList = latestTVShowsList;
    }

    public ArrayList<MovieList> getOuterMixList() {
        return outerMixList;
    }

    public ArrayList<MovieList> getOuterMovieList() {
        return outerMovieList;
    }

    public ArrayList<MovieList> getOuterTVShowsList() {
        return outerTVShowsList;
    }
}

/*
 * Shows a paged grid of movies for the category label that SharedInstance holds, loading more
 * pages as the user scrolls. afterViews sets the toolbar, creates the list that gathers results
 * across pages, starts the first load through getList, and installs an EndlessScrollListener. Each
 * load runs getMovie on a background thread for the current pageNo, or searchMovie when the
 * category screen's search passed a query. publishResultMovieList then, on the UI thread, appends
 * the MovieList taken from SharedInstance to resultList and rebinds the grid. pageNo is the state
 * shared between the scroll listener, which sets it, and getMovie, which reads it.
 */
package com.teldetra.v2team.themoviedb.Activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.widget.GridView;

import com.teldetra.v2team.themoviedb.Adapter.PopularMovieAdapter;
import com.teldetra.v2team.themoviedb.BusinessEvents.MoviesEvent;
import com.teldetra.v2team.themoviedb.Model.MovieList;
import com.teldetra.v2team.themoviedb.Model.Result;
import com.teldetra.v2team.themoviedb.R;
import com.teldetra.v2team.themoviedb.Utilities.Constants;
import com.teldetra.v2team.themoviedb.Utilities.EndlessScrollListener;
import com.teldetra.v2team.themoviedb.Utilities.Utilities;
import com.teldetra.v2team.themoviedb.Utils.SharedInstance;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_main)
public class MovieListActivity extends AppCompatActivity {

    /**
     * Starts at 1 for the first load, and the scroll listener overwrites it before each later
     * fetch.
     */
    private int pageNo = 1;

    @Bean
    MoviesEvent moviesEvent;

    @ViewById(R.id.movieGridView)
    GridView movieGridView;

    MovieList movieList;

    PopularMovieAdapter popularMovieAdapter;

    private ProgressDialog progressDialog;

    /**
     * resultList holds every loaded page in order, and grid click positions index into it.
     * resultsSubList holds only the latest page.
     */
    List<Result> resultList, resultsSubList;
    MovieList moviewMasterList;

    /**
     * Set when the category screen's search opened this screen; its pages then come from
     * searchMovie instead of getMovie.
     */
    @Extra("query")
    String query;

    /**
     * resultList must exist before the first load, because displayMovieData appends to it. The
     * scroll listener is installed even when offline.
     */
    @AfterViews
    void afterViews() {


        setUpToolBar();

        resultList = new ArrayList<>();

        if (Utilities.checkInternetConnection(MovieListActivity.this)) {

            getList();

        } else {

            Utilities.showAlertDialog(MovieListActivity.this, "No Internet Connection", "Please check Internet connection and then try");
        }

        movieGridView.setOnScrollListener(new EndlessScrollListener() {
            @Override
            public boolean onLoadMore(int page, int totalItemsCount) {
                // Stores the page the listener asks for, so the getMovie call below requests that
                // page.
                pageNo = page;

                createProgressDialog();
                loadPage();


                return true;
            }


        });


    }

    private void setUpToolBar() {

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.show();
        // The title is the label the category screen stored before it started this activity.
        actionBar.setTitle(SharedInstance.getInstance().getSelectedCategory());
    }

    /**
     * Checks connectivity again, and when online shows the dialog before starting the background
     * fetch.
     */
    @UiThread
    void getList() {

        if (Utilities.checkInternetConnection(MovieListActivity.this)) {

            createProgressDialog();

            loadPage();

        } else {

            Utilities.showAlertDialog(MovieListActivity.this, "No Internet Connection", "Please check Internet connection and then try");
        }

    }

    private void loadPage() {
        if (query != null)
            searchMovie(query);
        else
            getMovie();
    }

    private void createProgressDialog() {

        progressDialog = new ProgressDialog(MovieListActivity.this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading...");
        progressDialog.show();

    }


    /**
     * result becomes "SUCCESS" or "Invalid_API_Key", or keeps the DATANULL text. finally makes
     * sure a result is published even if the event call throws.
     */
    @Background
    void getMovie() {

        Constants.getMovieListEnum movieListEnum;

        String result = Constants.getMovieListEnum.DATANULL.toString();


        try {

            movieListEnum = moviesEvent.getMoviesListEvent(Integer.toString(pageNo));

            if (movieListEnum != null && movieListEnum.toString().equalsIgnoreCase("SUCCESS")) {

                result = "SUCCESS";

            }else if (movieListEnum.toString().equalsIgnoreCase("Invalid_API_Key")) {
                result = "Invalid_API_Key";
            }

        } finally {

            publishResultMovieList(result);

        }


    }

    /**
     * On success, the new page is shown. Otherwise an alert shows the raw result string, for
     * example "Invalid_API_Key". The dialog is dismissed either way.
     */
    @UiThread
    public void publishResultMovieList(String result) {

        progressDialog.dismiss();

        if (result.equalsIgnoreCase("SUCCESS")) {

            displayMovieData();

        } else {

            Utilities.showAlertDialog(MovieListActivity.this, "Error", result);

        }

    }

    /**
     * Each page builds a new adapter over the whole resultList, rather than updating the old one.
     */
    @UiThread
    public void displayMovieData() {

        movieList = Utilities.getMovieListFromSharedInstance();

        if (movieList != null) {

            resultsSubList = movieList.getResults();

            resultList.addAll(resultsSubList);

            Utilities.getMovieListFromSharedInstance().getResults().addAll(resultsSubList);

            popularMovieAdapter = new PopularMovieAdapter(MovieListActivity.this, resultList);

            movieGridView.setAdapter(popularMovieAdapter);

            // Replacing the adapter would leave the grid at the top, so it jumps to item size−24
            // instead. For example, with 40 items it selects position 16.
            if (resultList != null && resultsSubList != null && !resultsSubList.isEmpty())
                movieGridView.setSelection((resultList.size() - 24));

        }

    }

    @ItemClick(R.id.movieGridView)
    void handleMovieGridClick(int position) {


        Intent i = new Intent(this, MovieDetailActivity_.class);
        i.putExtra("movie_id", resultList.get(position).getId().toString());
        i.putExtra("movie_title", resultList.get(position).getTitle());

        startActivity(i);

    }


    /**
     * Searches for the current pageNo and passes the returned status straight to
     * publishSearchList.
     */
    @Background
    public void searchMovie(String query) {

        Constants.getMovieListEnum searchEnum;
        searchEnum = moviesEvent.searhEvent(query, Integer.toString(pageNo));

        publishSearchList(searchEnum);

    }


    @UiThread
    public void publishSearchList(Constants.getMovieListEnum searchResult) {

        // Expects a dialog to have been created, because it dismisses without a null check.
        progressDialog.dismiss();
        if (searchResult.toString().equalsIgnoreCase("SUCCESS")) {

            displayMovieData();

        }

    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The home (up) arrow acts like back, and the event is still passed on to super.
        switch (item.getItemId()) {

            case android.R.id.home:
                onBackPressed();
                break;

        }

        return super.onOptionsItemSelected(item);
    }
}

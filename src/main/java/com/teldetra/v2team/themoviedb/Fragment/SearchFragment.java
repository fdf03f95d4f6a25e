/*
 * Runs a movie search for the query kept in the shared holder and shows the results in a grid that
 * loads more pages as it scrolls. afterViews reads the query, checks the connection and starts the
 * first fetch, and an endless scroll listener starts later ones. Each fetch shows a blocking
 * progress dialog, then calls the search event on a background thread with the current page
 * number. Back on the UI thread, the dialog is dismissed and, on SUCCESS, the page read from the
 * shared holder is appended to resultList. Tapping a cell opens the detail screen for that result.
 */
package com.teldetra.v2team.themoviedb.Fragment;

import android.app.Activity;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.GridView;
import android.widget.TextView;

import com.teldetra.v2team.themoviedb.Activity.MovieDetailActivity_;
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
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_search)
public class SearchFragment extends Fragment {

    @ViewById(R.id.emptyListTextView)
    TextView emptyListTextView;
    @ViewById(R.id.movieGridViewSearch)
    GridView movieGridViewSearch;
    /**
     * Every result fetched so far, in page order. Both the grid adapter and item clicks index into
     * it.
     */
    List<Result> resultList;
    List<Result> resultsSubList;
    PopularMovieAdapter popularMovieAdapter;
    @Bean
    MoviesEvent moviesEvent;
    private ProgressDialog progressDialog;
    String query;
    private Activity activity_;
    /**
     * The page sent with the next request. It starts at 1 and is overwritten by the scroll
     * listener.
     */
    private int pageNo = 1;
    MovieList movieList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity_ = getActivity();
        return inflater.inflate(R.layout.fragment_search, container, false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity_ = getActivity();
        activity_.setTitle("Search Results");
    }

    @AfterViews
    void afterViews() {
        // The query is read once here, so pages loaded by scrolling keep using this same query.
        query = SharedInstance.getInstance().getQuery();
        resultList = new ArrayList<>();
        // Without a connection no fetch starts, but the scroll listener below is still installed.
        if (Utilities.checkInternetConnection(activity_)) {
            getList();
        } else {
            Utilities.showAlertDialog(activity_, "No Internet Connection", "Please check Internet connection and then try");
        }
        Utilities.setTypeface(emptyListTextView, getResources().getString(R.string.typeface_quicksand_bold), activity_);

        movieGridViewSearch.setOnScrollListener(new EndlessScrollListener() {
            @Override
            public boolean onLoadMore(int page, int totalItemsCount) {
                // searchMovie reads the pageNo field rather than taking the page as an argument,
                // so it must be set before the call.
                pageNo = page;
                createProgressDialog();
                searchMovie(query);
                return true;
            }
        });
    }


    @UiThread
    void getList() {
        // With no saved query, nothing is fetched and no dialog is shown.
        if (query != null) {
            createProgressDialog();
            searchMovie(query);
        }
    }

    private void createProgressDialog() {
        // The dialog cannot be cancelled, so it stays up until publishSearchList dismisses it.
        progressDialog = new ProgressDialog(activity_);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading...");
        progressDialog.show();
    }

    @UiThread
    public void displayMovieData() {
        // The page is read back from the shared holder, not passed in. If it is null, no grid
        // update happens.
        movieList = Utilities.getMovieListFromSharedInstance();
        if (movieList != null) {
            // The @ViewById fields may be null here, so the views are looked up in the activity
            // instead.
            if (emptyListTextView == null)
                emptyListTextView = (TextView) activity_.findViewById(R.id.emptyListTextView);
            emptyListTextView.setVisibility(View.GONE);
            resultsSubList = movieList.getResults();
            resultList.addAll(resultsSubList);
            Utilities.getMovieListFromSharedInstance().getResults().addAll(resultsSubList);
            // A new adapter over the whole accumulated list is set on every page, which resets the
            // grid's scroll position. The setSelection call below moves it back.
            popularMovieAdapter = new PopularMovieAdapter(activity_, resultList);
            if (movieGridViewSearch == null)
                movieGridViewSearch = (GridView) activity_.findViewById(R.id.movieGridViewSearch);
            movieGridViewSearch.setAdapter(popularMovieAdapter);
            // For example, with 40 results after two pages, the selection moves to position 16.
            if (resultList != null && resultsSubList != null && !resultsSubList.isEmpty()) {
                // keep the grid scrolled near the newly appended page
                movieGridViewSearch.setSelection((resultList.size() - 24));
            }
        }
        // The soft keyboard is hidden whether or not new results arrived, using whichever view
        // currently has focus.
        InputMethodManager imm = (InputMethodManager) activity_.getSystemService(Context.INPUT_METHOD_SERVICE);
        View focusedView = activity_.getCurrentFocus();
        if (focusedView != null) {
            imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
        }
    }

    @Background
    public void searchMovie(String query) {
        Constants.getMovieListEnum searchEnum;
        // This runs off the UI thread. The returned status is passed to publishSearchList, which
        // runs on the UI thread.
        searchEnum = moviesEvent.searhEvent(query, Integer.toString(pageNo));
        publishSearchList(searchEnum);
    }

    @UiThread
    public void publishSearchList(Constants.getMovieListEnum getMovieListEnum) {
        // The dialog is dismissed for every status. Only a status whose name equals SUCCESS,
        // ignoring case, leads to displaying the data.
        progressDialog.dismiss();
        if (getMovieListEnum.toString().equalsIgnoreCase("SUCCESS")) {
            displayMovieData();
        }
    }

    @ItemClick(R.id.movieGridViewSearch)
    void handleMovieGridClick(int position) {
        // position indexes resultList, the same list the adapter shows. The result's id is sent as
        // a string, along with its title.
        Intent i = new Intent(activity_,MovieDetailActivity_.class);
        i.putExtra("movie_id",resultList.get(position).getId().toString());
        i.putExtra("movie_title",resultList.get(position).getTitle());
        startActivity(i);
    }
}

/*
 * Adds MovieListActivity's annotation wiring. Before the base onCreate runs, onCreate injects the
 * optional "query" extra and the moviesEvent bean. It then sets activity_main, which looks up
 * movieGridView, routes item taps to handleMovieGridClick and calls afterViews. getMovie and
 * searchMovie run their base versions on a background thread. getList, publishResultMovieList,
 * displayMovieData and publishSearchList post theirs to the main thread, so workers can call them
 * to update the grid.
 */
package com.teldetra.v2team.themoviedb.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.teldetra.v2team.themoviedb.BusinessEvents.MoviesEvent_;
import com.teldetra.v2team.themoviedb.R;
import com.teldetra.v2team.themoviedb.Utilities.Constants;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;

public final class MovieListActivity_
    extends MovieListActivity
{

    @Override
    public void onCreate(Bundle savedInstanceState) {
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    private void init_(Bundle savedInstanceState) {
        injectExtras_();
        moviesEvent = MoviesEvent_.getInstance_(this);
    }

    /**
     * query stays as it was, null by default, when there are no extras or no "query" key.
     */
    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey("query")) {
                query = extras_.getString("query");
            }
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChanged_();
    }

    /**
     * The tapped cell's position is passed through unchanged, so handleMovieGridClick has to index
     * the same list the grid shows.
     */
    private void onViewChanged_() {
        movieGridView = (GridView) findViewById(R.id.movieGridView);
        if (movieGridView != null) {
            movieGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    handleMovieGridClick(position);
                }
            });
        }
        afterViews();
    }

    /**
     * Even a call from the main thread is queued rather than run inline, so code after the call
     * runs before getList does.
     */
    @Override
    void getList() {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                MovieListActivity_.super.getList();
            }
        }, 0L);
    }

    @Override
    public void publishResultMovieList(final String result) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                MovieListActivity_.super.publishResultMovieList(result);
            }
        }, 0L);
    }

    @Override
    public void displayMovieData() {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                MovieListActivity_.super.displayMovieData();
            }
        }, 0L);
    }

    @Override
    public void publishSearchList(final Constants.getMovieListEnum searchResult) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                MovieListActivity_.super.publishSearchList(searchResult);
            }
        }, 0L);
    }

    /**
     * The base getMovie runs through BackgroundExecutor, so the caller returns at once and must
     * not expect results on return.
     */
    @Override
    void getMovie() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                MovieListActivity_.super.getMovie();
            }
        });
    }

    /**
     * query is captured as a final local, so the value passed in is the one searched, even if the
     * field changes later.
     */
    @Override
    public void searchMovie(final String query) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                MovieListActivity_.super.searchMovie(query);
            }
        });
    }

}

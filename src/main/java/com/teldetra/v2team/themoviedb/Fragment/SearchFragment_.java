/*
 * Adds SearchFragment's annotation wiring. onCreate sets moviesEvent from the host activity before
 * the base onCreate runs. onViewCreated finds emptyListTextView and movieGridViewSearch in the
 * fragment's own view, routes grid taps to handleMovieGridClick, then calls afterViews.
 * searchMovie runs on a background thread, and getList, displayMovieData and publishSearchList are
 * posted to the main thread, where the search results can update the grid and the empty-list text.
 */
package com.teldetra.v2team.themoviedb.Fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.teldetra.v2team.themoviedb.BusinessEvents.MoviesEvent_;
import com.teldetra.v2team.themoviedb.R;
import com.teldetra.v2team.themoviedb.Utilities.Constants;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;

public final class SearchFragment_
    extends SearchFragment
{

    /**
     * Uses getActivity(), which the fragment has once it is attached. init_ runs before the base
     * onCreate, so moviesEvent is ready there.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    private void init_(Bundle savedInstanceState) {
        moviesEvent = MoviesEvent_.getInstance_(getActivity());
    }

    /**
     * Views are found in the view passed in, not in the activity, because they live in the
     * fragment's layout.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChanged_(view);
    }

    private void onViewChanged_(View view) {
        emptyListTextView = (TextView) view.findViewById(R.id.emptyListTextView);
        movieGridViewSearch = (GridView) view.findViewById(R.id.movieGridViewSearch);
        // Grid taps are hooked up only when the layout has movieGridViewSearch. The tap position
        // goes to handleMovieGridClick as is.
        if (movieGridViewSearch != null) {
            movieGridViewSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    handleMovieGridClick(position);
                }
            });
        }
        afterViews();
    }

    @Override
    void getList() {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                SearchFragment_.super.getList();
            }
        }, 0L);
    }

    @Override
    public void displayMovieData() {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                SearchFragment_.super.displayMovieData();
            }
        }, 0L);
    }

    /**
     * The result flag may arrive from the background search. Posting to the main thread lets the
     * base method touch emptyListTextView and the grid.
     */
    @Override
    public void publishSearchList(final Constants.getMovieListEnum getMovieListEnum) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                SearchFragment_.super.publishSearchList(getMovieListEnum);
            }
        }, 0L);
    }

    /**
     * The caller returns at once, and the search runs on a BackgroundExecutor thread.
     */
    @Override
    public void searchMovie(final String query) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                SearchFragment_.super.searchMovie(query);
            }
        });
    }

}

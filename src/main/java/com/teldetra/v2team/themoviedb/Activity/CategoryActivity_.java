/*
 * Adds CategoryActivity's annotation wiring. onCreate fills moviesEvent before the base onCreate
 * runs, then sets activity_main2. The setContentView override looks up categoryGridView and calls
 * afterviews. Search results are handed back on the main thread.
 */
package com.teldetra.v2team.themoviedb.Activity;

import android.os.Bundle;
import android.widget.GridView;

import com.teldetra.v2team.themoviedb.BusinessEvents.MoviesEvent_;
import com.teldetra.v2team.themoviedb.R;
import com.teldetra.v2team.themoviedb.Utilities.Constants;

import org.androidannotations.api.UiThreadExecutor;

public final class CategoryActivity_
    extends CategoryActivity
{

    /**
     * init_ must come first so that moviesEvent is already set when CategoryActivity.onCreate
     * runs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
    }

    private void init_(Bundle savedInstanceState) {
        moviesEvent = MoviesEvent_.getInstance_(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChanged_();
    }

    private void onViewChanged_() {
        categoryGridView = (GridView) findViewById(R.id.categoryGridView);
        afterviews();
    }

    /**
     * The call may come from any thread. The base method is posted to the main thread with a 0 ms
     * delay, so it runs later and not inline.
     */
    @Override
    public void publishSearchList(final Constants.getMovieListEnum searchResult) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                CategoryActivity_.super.publishSearchList(searchResult);
            }
        }, 0L);
    }

    @Override
    public void createProgressDialog() {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                CategoryActivity_.super.createProgressDialog();
            }
        }, 0L);
    }

}

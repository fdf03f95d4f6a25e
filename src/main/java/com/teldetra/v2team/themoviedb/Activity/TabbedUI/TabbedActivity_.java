/*
 * Adds TabbedActivity's annotation wiring. onCreate sets moviesEvent before the base onCreate
 * runs, then sets activity_tabbed, which finds bottomNavigationView and runs afterViews.
 * getMovieList runs its base version on a background thread. publishMovieList and
 * setupNavigationView post theirs to the main thread, so the fetched list and the navigation setup
 * reach the views on the UI thread.
 */
package com.teldetra.v2team.themoviedb.Activity.TabbedUI;

import android.os.Bundle;
import android.support.design.widget.BottomNavigationView;

import com.teldetra.v2team.themoviedb.BusinessEvents.MoviesEvent_;
import com.teldetra.v2team.themoviedb.R;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;

public final class TabbedActivity_
    extends TabbedActivity
{

    /**
     * moviesEvent has to exist before TabbedActivity.onCreate runs, and the layout has to be set
     * before afterViews can use bottomNavigationView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tabbed);
    }

    private void init_(Bundle savedInstanceState) {
        moviesEvent = MoviesEvent_.getInstance_(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChanged_();
    }

    /**
     * Looks up the @ViewById views once the layout is set, then runs the @AfterViews method.
     */
    private void onViewChanged_() {
        bottomNavigationView = (BottomNavigationView) findViewById(R.id.bottomNavigationView);
        afterViews();
    }

    /**
     * Returns at once, and the fetch runs on a BackgroundExecutor thread.
     */
    @Override
    void getMovieList() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                TabbedActivity_.super.getMovieList();
            }
        });
    }

    @Override
    void publishMovieList(final String result) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                TabbedActivity_.super.publishMovieList(result);
            }
        }, 0L);
    }

    /**
     * Queued on the main thread with a 0 ms delay, so the navigation setup runs after the current
     * main-thread work has finished.
     */
    @Override
    void setupNavigationView() {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                TabbedActivity_.super.setupNavigationView();
            }
        }, 0L);
    }

}

/*
 * Adds MovieDetailActivity's annotation wiring. Before the base onCreate runs, the intent's
 * movie_id and movie_title extras and the moviesEvent bean are injected. Setting
 * activity_movie_detail then looks up every detail view, hooks the play button and calls
 * afterViews. The fetch methods getDetail and getMovieDetailVideo run their base versions on a
 * background thread. The two publish methods post theirs to the main thread, where it is safe to
 * touch the views.
 */
package com.teldetra.v2team.themoviedb.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.teldetra.v2team.themoviedb.BusinessEvents.MoviesEvent_;
import com.teldetra.v2team.themoviedb.R;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;

public final class MovieDetailActivity_
    extends MovieDetailActivity
{

    /**
     * The order matters: the extras and moviesEvent must be ready before the base onCreate runs,
     * and the views must be found before afterViews is called.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movie_detail);
    }

    private void init_(Bundle savedInstanceState) {
        injectExtras_();
        moviesEvent = MoviesEvent_.getInstance_(this);
    }

    /**
     * If the intent has no extras, or a key is absent, that field keeps its previous value, which
     * starts as null. A key that is present but holds no string also leaves null.
     */
    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey("movie_id")) {
                movie_id = extras_.getString("movie_id");
            }
            if (extras_.containsKey("movie_title")) {
                movie_title = extras_.getString("movie_title");
            }
        }
    }

    /**
     * Any call to setContentView, not only the one in onCreate, looks the views up again and
     * re-runs afterViews.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChanged_();
    }

    private void onViewChanged_() {
        ratingTextView = (TextView) findViewById(R.id.ratingTextView);
        imageview = (ImageView) findViewById(R.id.imageview);
        genreTV = (TextView) findViewById(R.id.genreTV);
        overviewTV = (TextView) findViewById(R.id.overviewTV);
        releasedDateTV = (TextView) findViewById(R.id.releasedDateTV);
        productionCompanyTV = (TextView) findViewById(R.id.productionCompanyTV);
        revenueTV = (TextView) findViewById(R.id.revenueTV);
        overviewLableTV = (TextView) findViewById(R.id.overviewLableTV);
        GenreLableTV = (TextView) findViewById(R.id.GenreLableTV);
        productionCompanyLableTV = (TextView) findViewById(R.id.productionCompanyLableTV);
        releasedDateLableTV = (TextView) findViewById(R.id.releasedDateLableTV);
        revenueLableTV = (TextView) findViewById(R.id.revenueLableTV);
        ratingLable = (TextView) findViewById(R.id.ratingLable);
        playButton = (ImageView) findViewById(R.id.playButton);
        scrollView = (ScrollView) findViewById(R.id.scrollView);
        // If the layout has no playButton, no click handler is set. Otherwise a tap calls the base
        // onClick.
        if (playButton != null) {
            playButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MovieDetailActivity_.this.onClick();
                }
            });
        }
        afterViews();
    }

    /**
     * Runs off the main thread so that the network fetch does not block the UI. Its result should
     * come back through publishResultMovieDetail or publishResult.
     */
    @Override
    void getDetail(final String movieId) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                MovieDetailActivity_.super.getDetail(movieId);
            }
        });
    }

    @Override
    public void getMovieDetailVideo() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                MovieDetailActivity_.super.getMovieDetailVideo();
            }
        });
    }

    /**
     * Posted to the main thread with a 0 ms delay, because the base method writes to the views
     * found in onViewChanged_.
     */
    @Override
    void publishResultMovieDetail(final String result) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                MovieDetailActivity_.super.publishResultMovieDetail(result);
            }
        }, 0L);
    }

    @Override
    public void publishResult(final String result) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                MovieDetailActivity_.super.publishResult(result);
            }
        }, 0L);
    }

}

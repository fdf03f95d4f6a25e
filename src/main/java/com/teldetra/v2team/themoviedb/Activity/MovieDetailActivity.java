/*
 * Shows one movie's details; the screen that starts it passes the movie id and title as extras.
 * afterViews sets up the toolbar and fonts, checks connectivity, shows a progress dialog and calls
 * getDetail on a background thread. getDetail passes a status string to publishResultMovieDetail
 * on the UI thread. That method reads the MovieDetail from the SharedInstance singleton rather
 * than from a return value, fills the views, and then starts getMovieDetailVideo, or on any other
 * status only closes the dialog. The dialog is dismissed only through publishResult, so on success
 * it stays up through both network steps. Separately, a GoogleApiClient for app indexing is built
 * in onCreate, connected in onStart and disconnected in onStop.
 */
package com.teldetra.v2team.themoviedb.Activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.appindexing.Thing;
import com.google.android.gms.common.api.GoogleApiClient;
import com.squareup.picasso.Picasso;
import com.teldetra.v2team.themoviedb.BusinessEvents.MoviesEvent;
import com.teldetra.v2team.themoviedb.Model.Genre;
import com.teldetra.v2team.themoviedb.Model.MovieDetail;
import com.teldetra.v2team.themoviedb.Model.Result;
import com.teldetra.v2team.themoviedb.R;
import com.teldetra.v2team.themoviedb.Utilities.Constants;
import com.teldetra.v2team.themoviedb.Utilities.Utilities;
import com.teldetra.v2team.themoviedb.Utils.SharedInstance;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_movie_detail)
public class MovieDetailActivity extends AppCompatActivity  {

    /**
     * Filled from SharedInstance only when the detail load reports SUCCESS.
     */
    private MovieDetail movieDetail;

    @ViewById(R.id.ratingTextView)
    TextView ratingTextView;

    @ViewById(R.id.imageview)
    ImageView imageview;

    @ViewById(R.id.genreTV)
    TextView genreTV;

    @ViewById(R.id.overviewTV)
    TextView overviewTV;

    @ViewById(R.id.releasedDateTV)
    TextView releasedDateTV;

    @ViewById(R.id.productionCompanyTV)
    TextView productionCompanyTV;

    @ViewById(R.id.revenueTV)
    TextView revenueTV;

    @ViewById(R.id.overviewLableTV)
    TextView overviewLableTV;

    @ViewById(R.id.GenreLableTV)
    TextView GenreLableTV;

    @ViewById(R.id.productionCompanyLableTV)
    TextView productionCompanyLableTV;

    @ViewById(R.id.releasedDateLableTV)
    TextView releasedDateLableTV;

    @ViewById(R.id.revenueLableTV)
    TextView revenueLableTV;

    @ViewById(R.id.ratingLable)
    TextView ratingLable;

    @ViewById(R.id.playButton)
    ImageView playButton;

    @Bean
    MoviesEvent moviesEvent;

    private ProgressDialog progressDialog;

    /**
     * Injected from the intent key "movie_id" before afterViews, which passes it to getDetail.
     */
    @Extra("movie_id")
    String movie_id;

    /**
     * Used as the first toolbar title, which is replaced by the fetched title plus a rating tag
     * once details load.
     */
    @Extra("movie_title")
    String movie_title;

    @ViewById(R.id.scrollView)
    ScrollView scrollView;

    Result result;

    @Override
    protected void onResume() {
        super.onResume();
    }

    private  void setupToolBar()
    {
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(movie_title);
        actionBar.show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Opens VideoViewActivity_ without attaching any extras.
     */
    @Click(R.id.playButton)
    void onClick()
    {
        Intent i = new Intent(this,VideoViewActivity_.class);
        startActivity(i);
    }


    /**
     * The toolbar and fonts are set before the connectivity check, so they apply even offline.
     * When offline, only an alert appears, with no dialog and no fetch. When online, the dialog is
     * shown before getDetail, so the later dismiss has a dialog to close.
     */
    @AfterViews
    void afterViews() {

        setupToolBar();
        setTypeFace();

        if (Utilities.checkInternetConnection(MovieDetailActivity.this)) {

            createProgressDialog();
            getDetail(movie_id);

        } else {

            Utilities.showAlertDialog(MovieDetailActivity.this, "No Internet Connection", "Please check Internet connection and then try");

        }


    }

    /**
     * Value fields get the calibri face and label fields get quicksand bold, with both face names
     * read from string resources.
     */
    private void setTypeFace() {

       Utilities.setTypeface(overviewTV,getResources().getString(R.string.typeface_calibri),MovieDetailActivity.this);
        Utilities.setTypeface(genreTV,getResources().getString(R.string.typeface_calibri),MovieDetailActivity.this);
        Utilities.setTypeface(releasedDateTV, getResources().getString(R.string.typeface_calibri),MovieDetailActivity.this);
        Utilities.setTypeface(productionCompanyTV, getResources().getString(R.string.typeface_calibri),MovieDetailActivity.this);
        Utilities.setTypeface(revenueTV, getResources().getString(R.string.typeface_calibri),MovieDetailActivity.this);

        Utilities.setTypeface(overviewLableTV,getResources().getString(R.string.typeface_quicksand_bold),MovieDetailActivity.this);
        Utilities.setTypeface(GenreLableTV,getResources().getString(R.string.typeface_quicksand_bold),MovieDetailActivity.this);
        Utilities.setTypeface(productionCompanyLableTV,getResources().getString(R.string.typeface_quicksand_bold),MovieDetailActivity.this);
        Utilities.setTypeface(releasedDateLableTV,getResources().getString(R.string.typeface_quicksand_bold),MovieDetailActivity.this);
        Utilities.setTypeface(revenueLableTV,getResources().getString(R.string.typeface_quicksand_bold),MovieDetailActivity.this);
        Utilities.setTypeface(ratingLable,getResources().getString(R.string.typeface_quicksand_bold),MovieDetailActivity.this);

    }
    /**
     * The home (up) arrow acts like back, and the event is still passed on to super.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case android.R.id.home:
                onBackPressed();
                break;

        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Not cancelable, and closed only in publishResult, after the video step finishes or when the
     * detail load fails.
     */
    private void createProgressDialog() {
        progressDialog = new ProgressDialog(MovieDetailActivity.this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading...");
        progressDialog.show();

    }

    /**
     * Runs off the UI thread. result becomes "SUCCESS" only when the event returns a status whose
     * name matches SUCCESS in any case. Any other status, including null, gives "ERROR". If the
     * event call throws, finally still publishes the starting DATANULL text before the exception
     * propagates.
     */
    @Background
    void getDetail(String movieId) {

        String result = Constants.getMovieDetailEnum.DATANULL.toString();
        Constants.getMovieDetailEnum movieDetailEvent;

        try {

            movieDetailEvent = moviesEvent.getMovieDetailEvent(movieId);

            if (movieDetailEvent != null && movieDetailEvent.toString().equalsIgnoreCase("SUCCESS")) {

                result = "SUCCESS";

            } else {

                result = "ERROR";
            }


        } finally {

            publishResultMovieDetail(result);

        }



    }

    /**
     * Fills the views only on "SUCCESS". Any other string leaves the views as they were and only
     * closes the dialog.
     */
    @UiThread
    void  publishResultMovieDetail(String result)
    {

        if (result.equalsIgnoreCase("SUCCESS")) {

            movieDetail = SharedInstance.getInstance().getMovieDetail();

            if (overviewTV != null) {

                // For example, title "Up" gives "Up(A)" when adult is true, and "Up (U/A)" when
                // adult is false or null.
                String toolbarTitle = "";
                toolbarTitle = toolbarTitle + movieDetail.getTitle();

                if (movieDetail.getAdult() != null && movieDetail.getAdult()) {
                    toolbarTitle = toolbarTitle + "(A)";


                } else {
                    toolbarTitle = toolbarTitle + " (U/A)";


                }

                getSupportActionBar().setTitle(toolbarTitle);

                if (movieDetail.getOverview()!= null)
                    overviewTV.setText(movieDetail.getOverview().toString());

                // The backdrop is loaded by Picasso only when the path is non-empty, with the
                // loading_apple drawable shown until the image arrives.
                if (movieDetail.getBackdropPath().length()>0)
                    Picasso.with(MovieDetailActivity.this).load(movieDetail.getBackdropPath()).placeholder(getResources().getDrawable(R.drawable.loading_apple)).into(imageview);

                // The rating text is set when either the average or the count is non-null, and the
                // average is turned into text by string concatenation.
                if (movieDetail.getVoteAverage()!= null || movieDetail.getVoteCount()!=null)
                    ratingTextView.setText(movieDetail.getVoteAverage()+"");


                // Names are joined with " ," between them and a "." after the last, so [Drama,
                // Crime] gives "Drama ,Crime.". An empty list gives an empty string.
                if (movieDetail.getGenres()!=null)
                {
                    List<Genre> genre = movieDetail.getGenres();

                    String s="";

                    for (int i=0;i<genre.size();i++)
                    {
                        if (i<genre.size()-1)
                            s=s+genre.get(i).getName()+" ,";
                        else
                            s=s+genre.get(i).getName()+".";


                    }
                    genreTV.setText(s);
                }

                // Same joining as for genres, but the last name ends with " .", so [A, B] gives "A
                // ,B .".
                if (movieDetail.getProductionCompanies()!=null)
                {
                    String productionCompany = "";

                    for (int i=0;i<movieDetail.getProductionCompanies().size();i++)
                    {
                        if (i<movieDetail.getProductionCompanies().size()-1)
                            productionCompany = productionCompany+movieDetail.getProductionCompanies().get(i).getName()+" ,";
                        else
                            productionCompany = productionCompany+movieDetail.getProductionCompanies().get(i).getName()+" .";

                    }
                    productionCompanyTV.setText(productionCompany);

                }
                if (movieDetail.getReleaseDate()!=null && !movieDetail.getReleaseDate().equalsIgnoreCase(""))
                    releasedDateTV.setText(movieDetail.getReleaseDate());

                // The revenue label is made visible only here, when the revenue's int value is
                // non-zero. For example, 1500000 shows as "$ 1500000".
                if (movieDetail.getRevenue()!= null && movieDetail.getRevenue().intValue()!= 0)
                {
                    revenueLableTV.setVisibility(View.VISIBLE);
                    revenueTV.setText("$ "+movieDetail.getRevenue());
                }

            }else {
                Utilities.showAlertDialog(MovieDetailActivity.this, "Error", result);
            }

            // Starts for every SUCCESS, even when overviewTV was null, and its completion closes
            // the progress dialog.
            getMovieDetailVideo();

        } else {

            publishResult(result);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The client is built here so onStart can connect it before starting the indexing action.
        client = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();
    }
    private GoogleApiClient client;

    /**
     * A new view action is built on each call, so the start and end calls each get their own
     * object describing this page.
     */
    public Action getIndexApiAction() {
        Thing object = new Thing.Builder()
                .setName("MovieDetail Page") // TODO: Define a title for the content shown.
                // TODO: Make sure this auto-generated URL is correct.
                .setUrl(Uri.parse("http://[ENTER-YOUR-URL-HERE]"))
                .build();
        return new Action.Builder(Action.TYPE_VIEW)
                .setObject(object)
                .setActionStatus(Action.STATUS_TYPE_COMPLETED)
                .build();
    }

    @Override
    public void onStart() {
        super.onStart();

        // The client connects before the action start is recorded.
        client.connect();
        AppIndex.AppIndexApi.start(client, getIndexApiAction());
    }

    @Override
    public void onStop() {
        super.onStop();

        // The end is recorded before the client disconnects.
        AppIndex.AppIndexApi.end(client, getIndexApiAction());
        client.disconnect();
    }

    /**
     * Looks up videos using the id from the MovieDetail held in SharedInstance, not the movie_id
     * extra. result changes only to "SUCCESS" or "Invalid_API_Key". Otherwise it keeps the
     * DATANULL text, and finally publishes it either way.
     */
    @Background
    public void getMovieDetailVideo()
    {

        Constants.getMovieDetailEnum videoEnum;

        String result = Constants.getMovieListEnum.DATANULL.toString();

        try {

            videoEnum = moviesEvent.getMovieDetailVideoEvent(SharedInstance.getInstance().getMovieDetail().getId().toString());

            if (videoEnum != null && videoEnum.toString().equalsIgnoreCase("SUCCESS")) {

                result = "SUCCESS";
            }else if (videoEnum.toString().equalsIgnoreCase("Invalid_API_Key")) {
                result = "Invalid_API_Key";
            }

        } finally {

            publishResult(result);

        }

    }

    /**
     * Ignores result and only closes the dialog. The null and isShowing checks make it do nothing
     * when no dialog exists or it is already closed.
     */
    @UiThread
    public void publishResult(String result) {

        if (progressDialog !=null && progressDialog.isShowing())
            progressDialog.dismiss();

    }

}

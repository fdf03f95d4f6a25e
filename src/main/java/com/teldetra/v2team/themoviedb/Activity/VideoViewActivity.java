package com.teldetra.v2team.themoviedb.Activity;

import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

import com.teldetra.v2team.themoviedb.Model.MovieDetailVideoList;
import com.teldetra.v2team.themoviedb.R;
import com.teldetra.v2team.themoviedb.Utils.SharedInstance;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * Plays the trailer of the item the details screen shows: the first video of the video list in
 * SharedInstance, opened at its YouTube address. With no video, the view stays empty.
 */
@EActivity(R.layout.activity_video_view)
public class VideoViewActivity extends AppCompatActivity {

    @ViewById(R.id.videoWebView)
    WebView videoWebView;

    @AfterViews
    void afterViews() {
        MovieDetailVideoList videoList = SharedInstance.getInstance().getMovieDetailVideoList();
        if (videoList != null && videoList.getResults() != null && !videoList.getResults().isEmpty()) {
            videoWebView.getSettings().setJavaScriptEnabled(true);
            videoWebView.loadUrl("https://www.youtube.com/watch?v=" + videoList.getResults().get(0).getKey());
        }
    }
}

/*
 * Adds VideoViewActivity's view wiring. Setting activity_video_view finds videoWebView and then
 * calls afterViews. There is no init_ step, since nothing is injected before onCreate.
 */
package com.teldetra.v2team.themoviedb.Activity;

import android.os.Bundle;
import android.webkit.WebView;

import com.teldetra.v2team.themoviedb.R;

public final class VideoViewActivity_
    extends VideoViewActivity
{

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_view);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChanged_();
    }

    private void onViewChanged_() {
        videoWebView = (WebView) findViewById(R.id.videoWebView);
        afterViews();
    }

}

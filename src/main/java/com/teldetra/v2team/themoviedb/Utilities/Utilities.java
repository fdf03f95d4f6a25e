package com.teldetra.v2team.themoviedb.Utilities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import com.teldetra.v2team.themoviedb.Model.MovieList;
import com.teldetra.v2team.themoviedb.Utils.SharedInstance;

/**
 * Helpers the screens share: the settings for the API and image addresses, the shared lists by
 * category, the connection check, alerts and fonts.
 */
public class Utilities {

    /**
     * The movie API's root, from the system property themoviedb.api.root.
     */
    public static String getApiRootUrl() {
        return System.getProperty("themoviedb.api.root", "https://api.themoviedb.org/3/");
    }

    /**
     * Put before the API's poster and backdrop paths; from the system property
     * themoviedb.image.base.
     */
    public static String getImageBaseUrl() {
        return System.getProperty("themoviedb.image.base", "https://image.tmdb.org/t/p/w500");
    }

    /**
     * Keeps the list as the current one, and under the selected category. "Top Rated TV Shows" is
     * kept as the latest TV shows list, which the TV rows read under that title.
     */
    public static void setMovieListToSharedPreference(MovieList movieList) {
        SharedInstance sharedInstance = SharedInstance.getInstance();
        String category = sharedInstance.getSelectedCategory();
        sharedInstance.setMovieList(movieList);
        if ("Popular".equalsIgnoreCase(category)) {
            sharedInstance.setPopularMovieList(movieList);
        } else if ("Top Rated".equalsIgnoreCase(category)) {
            sharedInstance.setTopRatedMovieList(movieList);
        } else if ("Upcoming".equalsIgnoreCase(category)) {
            sharedInstance.setUpcomingMovieList(movieList);
        } else if ("Now Showing".equalsIgnoreCase(category)) {
            sharedInstance.setNowPlayingMovieList(movieList);
        } else if ("Popular TV Shows".equalsIgnoreCase(category)) {
            sharedInstance.setPopularTVShowList(movieList);
        } else if ("Top Rated TV Shows".equalsIgnoreCase(category)) {
            sharedInstance.setLatestTVShowsList(movieList);
        }
    }

    public static MovieList getMovieListFromSharedInstance() {
        return SharedInstance.getInstance().getMovieList();
    }

    /**
     * 0 for a movie, 1 while the selected category is one of the two TV categories.
     */
    public static int getType() {
        String category = SharedInstance.getInstance().getSelectedCategory();
        return "Popular TV Shows".equalsIgnoreCase(category) || "Top Rated TV Shows".equalsIgnoreCase(category) ? 1 : 0;
    }

    public static boolean checkInternetConnection(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    public static void showAlertDialog(Context context, String title, String message) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /**
     * fontPath is the font's path under assets.
     */
    public static void setTypeface(TextView textView, String fontPath, Activity activity) {
        textView.setTypeface(Typeface.createFromAsset(activity.getAssets(), fontPath));
    }
}

/*
 * Checks the tabbed Home screen against the local server: the six rows and their first items, a
 * reload after recreation, and titles that stay right while rows are recycled. It also covers the
 * Movies and TV Shows tabs, search with a second page, the alert and later load when offline, and
 * the server error alert when a list fails. Rows are read from the laid-out children of the outer
 * RecyclerView, so tests that count rows rely on a screen tall enough to lay them all out. The
 * server address is changed through the system property and is put back in a finally block.
 */
package com.teldetra.v2team.themoviedb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;
import android.widget.SearchView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.teldetra.v2team.themoviedb.Activity.TabbedUI.TabbedActivity_;
import com.teldetra.v2team.themoviedb.Fragment.SearchFragment;
import com.teldetra.v2team.themoviedb.Utils.SharedInstance;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class HomeScreenTest extends AppTestBase {

    /**
     * Row titles in adapter order; the phone test indexes this list by adapter position.
     */
    private static final List<String> ROWS = List.of("Popular Movies", "Top Rated Movies", "Upcoming Movies",
            "Now Showing Movies", "Popular TV Shows", "Top Rated TV Shows");

    /**
     * Waits until every row in outerMixList is laid out, and at least one is, so the shared lists
     * are both filled and shown.
     */
    private TabbedActivity_ startLoaded() throws InterruptedException {
        TabbedActivity_ activity = Robolectric.buildActivity(TabbedActivity_.class).setup().get();
        waitFor(() -> rowTitles(activity).size() == SharedInstance.getInstance().getOuterMixList().size()
                && !rowTitles(activity).isEmpty());
        return activity;
    }

    /**
     * Counts only laid-out rows; a missing outer RecyclerView gives an empty list instead of
     * failing, so it can be polled while the screen is still starting.
     */
    static List<String> rowTitles(TabbedActivity_ activity) {
        List<String> titles = new ArrayList<>();
        RecyclerView rows = activity.findViewById(R.id.outerRecyclerView);
        for (int i = 0; rows != null && i < rows.getChildCount(); i++)
            titles.add(((TextView) rows.getChildAt(i).findViewById(R.id.categoryTypeTextview)).getText().toString());
        return titles;
    }

    /**
     * Row and item are child indexes of laid-out views, not adapter positions; the two match only
     * while nothing has scrolled.
     */
    static String itemOfRow(TabbedActivity_ activity, int row, int item) {
        RecyclerView rows = activity.findViewById(R.id.outerRecyclerView);
        RecyclerView items = rows.getChildAt(row).findViewById(R.id.innerRecyclerView);
        return ((TextView) items.getChildAt(item).findViewById(R.id.movieTitle)).getText().toString();
    }

    @Test
    public void homeShowsTheSixListsFromTheServer() throws Exception {
        TabbedActivity_ activity = startLoaded();

        assertEquals("Home", activity.getTitle().toString());
        assertEquals(ROWS, rowTitles(activity));
        assertEquals("The Silent Harbor", itemOfRow(activity, 0, 0));
        assertEquals("The Broken Island", itemOfRow(activity, 1, 1));
        assertEquals("The Last Garden", itemOfRow(activity, 2, 0));
        assertEquals("The Hidden Citadel", itemOfRow(activity, 3, 0));
        assertEquals("Harbor Lights", itemOfRow(activity, 4, 0));
        assertEquals("Glass Towers", itemOfRow(activity, 5, 0));
        // The server's first page of popular movies holds 20.
        assertEquals(20, SharedInstance.getInstance().getPopularMovieList().getResults().size());
    }

    @Test
    public void recreatedHomeReloadsTheSameSixRows() throws Exception {
        ActivityController<TabbedActivity_> controller = Robolectric.buildActivity(TabbedActivity_.class).setup();
        waitFor(() -> rowTitles(controller.get()).size() == 6);
        // Recreation loads the lists again; the shared outer lists must still hold six, four and
        // two rows, not twice those.
        controller.recreate();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing() && rowTitles(controller.get()).size() == 6);
        assertEquals(6, SharedInstance.getInstance().getOuterMixList().size());
        assertEquals(4, SharedInstance.getInstance().getOuterMovieList().size());
        assertEquals(2, SharedInstance.getInstance().getOuterTVShowsList().size());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void rowsKeepTheirTitlesWhenScrolledOnAPhone() throws Exception {
        TabbedActivity_ activity = Robolectric.buildActivity(TabbedActivity_.class).setup().get();
        waitFor(() -> !rowTitles(activity).isEmpty());
        RecyclerView rows = activity.findViewById(R.id.outerRecyclerView);
        for (int step : new int[]{100, -100}) {
            for (int i = 0; i < 20; i++)
                rows.scrollBy(0, step);
            // Lets the scrolls settle into a layout before the children are read.
            waitFor(() -> !rows.isLayoutRequested());
            for (int i = 0; i < rows.getChildCount(); i++) {
                assertEquals(ROWS.get(rows.getChildAdapterPosition(rows.getChildAt(i))),
                        ((TextView) rows.getChildAt(i).findViewById(R.id.categoryTypeTextview)).getText().toString());
            }
        }
    }

    @Test
    public void moviesAndTvShowsTabsShowTheirRows() throws Exception {
        TabbedActivity_ activity = startLoaded();
        BottomNavigationView navigation = activity.findViewById(R.id.bottomNavigationView);

        // The Movies tab shows the four movie rows and TV Shows the two TV rows, and each one sets
        // the activity title.
        navigation.findViewById(R.id.action_movies).performClick();
        waitFor(() -> rowTitles(activity).size() == 4);
        assertEquals("Movies", activity.getTitle().toString());
        assertEquals(List.of("Popular Movies", "Top Rated Movies", "Upcoming Movies", "Now Showing Movies"), rowTitles(activity));

        navigation.findViewById(R.id.action_tv_shows).performClick();
        waitFor(() -> rowTitles(activity).size() == 2);
        assertEquals("TV Shows", activity.getTitle().toString());
        assertEquals(List.of("Popular TV Shows", "Top Rated TV Shows"), rowTitles(activity));
        assertEquals("Harbor Lights", itemOfRow(activity, 0, 0));
    }

    @Test
    public void searchBoxOpensSearchTabWithMatchesAndMorePages() throws Exception {
        TabbedActivity_ activity = startLoaded();
        SearchView searchView = viewsOf(activity.getWindow().getDecorView(), SearchView.class).get(0);

        // An empty submitted query leaves the Home tab and title as they were.
        searchView.setQuery("", true);
        assertEquals("Home", activity.getTitle().toString());

        // Searching from Home switches to the search tab, whose grid shows the first 20 matches.
        searchView.setQuery("the", true);
        waitFor(() -> activity.findViewById(R.id.movieGridViewSearch) != null
                && ((GridView) activity.findViewById(R.id.movieGridViewSearch)).getCount() > 0);
        GridView grid = activity.findViewById(R.id.movieGridViewSearch);
        assertEquals("Search Results", activity.getTitle().toString());
        assertEquals(20, grid.getCount());
        assertEquals(R.id.action_search, ((BottomNavigationView) activity.findViewById(R.id.bottomNavigationView)).getSelectedItemId());

        // Selecting the last item of page one brings the end into view; the test expects page two
        // to add two items, and item 21 to carry id 1022.
        grid.setSelection(19);
        waitFor(() -> grid.getCount() == 22);
        shadowOf(grid).performItemClick(21);
        assertEquals("1022", shadowOf(activity).getNextStartedActivity().getStringExtra("movie_id"));
    }

    @Test
    public void noConnectionShowsAlertAndLoadsWhenResumed() throws Exception {
        // The active network is saved so it can be put back; with none,
        // Utilities.checkInternetConnection returns false.
        ConnectivityManager connectivity = (ConnectivityManager) org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        ActivityController<TabbedActivity_> controller = Robolectric.buildActivity(TabbedActivity_.class).setup();

        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("No Internet Connection", shadowOf(alert).getTitle().toString());
        // Nothing was loaded while offline.
        assertNull(SharedInstance.getInstance().getPopularMovieList());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        // Pausing and resuming with the network back must start the load that the offline start
        // skipped.
        controller.pause().resume();
        waitFor(() -> rowTitles(controller.get()).size() == 6);
    }

    @Test
    public void serverFailureShowsServerSideError() throws Exception {
        // Port 1 on the loopback address is expected to refuse the connection, so every request
        // fails.
        System.setProperty("themoviedb.api.root", "http://127.0.0.1:1/");
        try {
            TabbedActivity_ activity = Robolectric.buildActivity(TabbedActivity_.class).setup().get();
            waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                    && "Error".contentEquals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()));
            assertEquals("There is Some Server Side Error", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
            assertTrue(rowTitles(activity).isEmpty());
        } finally {
            System.setProperty("themoviedb.api.root", server.rootUrl());
        }

        // A second server passes every request on to the test server by its path and query, except
        // /tv/top_rated, which gets an empty 404. One failing list out of six must still end in
        // the error alert and no rows.
        HttpServer lastListFails = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        lastListFails.createContext("/", exchange -> {
            // substring(1) drops the request's leading slash so the path joins onto rootUrl.
            HttpURLConnection real = (HttpURLConnection) new URL(server.rootUrl() + exchange.getRequestURI().toString().substring(1)).openConnection();
            byte[] body = exchange.getRequestURI().getPath().equals("/tv/top_rated") ? new byte[0] : real.getInputStream().readAllBytes();
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            // A length of -1 tells HttpServer there is no body; the empty write that follows then
            // sends nothing.
            exchange.sendResponseHeaders(body.length == 0 ? 404 : 200, body.length == 0 ? -1 : body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        lastListFails.start();
        System.setProperty("themoviedb.api.root", "http://127.0.0.1:" + lastListFails.getAddress().getPort() + "/");
        try {
            TabbedActivity_ activity = Robolectric.buildActivity(TabbedActivity_.class).setup().get();
            // Kept before waiting, because the latest dialog becomes the error alert once loading
            // ends.
            Dialog loading = ShadowDialog.getLatestDialog();
            waitFor(() -> !loading.isShowing());
            assertEquals("There is Some Server Side Error", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
            assertTrue(rowTitles(activity).isEmpty());
        } finally {
            System.setProperty("themoviedb.api.root", server.rootUrl());
            lastListFails.stop(0);
        }
    }
}

/*
 * Drives the movie detail screen against the local server. It checks the title with its rating
 * tag, the overview, genres, companies, date, rating and revenue, and that the loading dialog
 * closes when a load fails. It also opens a TV show from Home, plays the first video, and checks
 * that the app indexing client connects on start and disconnects on stop. Each load is awaited
 * through the shared video list, so a test that opens a second detail screen clears that list
 * first.
 */
package com.teldetra.v2team.themoviedb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.android.gms.common.api.GoogleApiClient;
import com.teldetra.v2team.themoviedb.Activity.MovieDetailActivity_;
import com.teldetra.v2team.themoviedb.Activity.TabbedUI.TabbedActivity_;
import com.teldetra.v2team.themoviedb.Activity.VideoViewActivity_;
import com.teldetra.v2team.themoviedb.Utils.SharedInstance;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

public class DetailScreenTest extends AppTestBase {

    /**
     * The title extra is a fixed word; the action bar titles that the tests check come from the
     * loaded details.
     */
    static Intent detailIntent(String id) {
        return new Intent(RuntimeEnvironment.getApplication(), MovieDetailActivity_.class).putExtra("movie_id", id).putExtra("movie_title", "title");
    }

    static MovieDetailActivity_ startDetails(Intent intent) throws InterruptedException {
        MovieDetailActivity_ activity = Robolectric.buildActivity(MovieDetailActivity_.class, intent).setup().get();
        // Used as the sign that loading finished; a list left over from an earlier load would end
        // the wait at once.
        waitFor(() -> SharedInstance.getInstance().getMovieDetailVideoList() != null);
        return activity;
    }

    static String text(MovieDetailActivity_ activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void movieDetailsShowTheMovie() throws Exception {
        // A movie category, for which Utilities.getType returns 0.
        SharedInstance.getInstance().setSelectedCategory("Popular");
        MovieDetailActivity_ activity = startDetails(detailIntent("1001"));

        // A title without the adult tag gets " (U/A)" with a space, while 1006 below gets "(A)"
        // with none.
        assertEquals("The Silent Harbor (U/A)", activity.getSupportActionBar().getTitle().toString());
        assertEquals("A story about the harbor and the people who keep it.", text(activity, R.id.overviewTV));
        assertEquals("Action ,Comedy.", text(activity, R.id.genreTV));
        assertEquals("Northwind Pictures ,Blue Lantern Studios .", text(activity, R.id.productionCompanyTV));
        assertEquals("2010-01-01", text(activity, R.id.releasedDateTV));
        assertEquals("5.0", text(activity, R.id.ratingTextView));
        // Revenue is shown as "$ " followed by the plain number, with no grouping.
        assertEquals("$ 1500000", text(activity, R.id.revenueTV));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.revenueLableTV).getVisibility());
    }

    @Test
    public void adultTitleZeroRevenueAndNoBackdrop() throws Exception {
        SharedInstance.getInstance().setSelectedCategory("Popular");
        assertEquals("The Crimson Horizon(A)", startDetails(detailIntent("1006")).getSupportActionBar().getTitle().toString());

        // Cleared so that startDetails waits for 1005's own load and not for the list left by
        // 1006.
        SharedInstance.getInstance().setMovieDetailVideoList(null);
        MovieDetailActivity_ zeroRevenue = startDetails(detailIntent("1005"));
        assertEquals(View.GONE, zeroRevenue.findViewById(R.id.revenueLableTV).getVisibility());
        // Zero revenue hides the label and leaves the value empty.
        assertEquals("", text(zeroRevenue, R.id.revenueTV));

        SharedInstance.getInstance().setMovieDetailVideoList(null);
        // 1008 has no backdrop; the screen is still expected to fill in its title.
        MovieDetailActivity_ noBackdrop = startDetails(detailIntent("1008"));
        assertEquals("The Distant Tide (U/A)", noBackdrop.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void failedDetailLoadClosesTheLoadingDialog() throws Exception {
        SharedInstance.getInstance().setSelectedCategory("Popular");
        // The test expects the load for 9999 to fail; the progress dialog shows right after setup
        // and must then close.
        Robolectric.buildActivity(MovieDetailActivity_.class, detailIntent("9999")).setup();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void tvPosterOnHomeOpensTheTvShowsDetails() throws Exception {
        TabbedActivity_ home = Robolectric.buildActivity(TabbedActivity_.class).setup().get();
        waitFor(() -> HomeScreenTest.rowTitles(home).size() == 6);
        // Row 4 is "Popular TV Shows"; it is laid out only because the base class's tall screen
        // fits all six rows.
        RecyclerView tvRow = ((RecyclerView) home.findViewById(R.id.outerRecyclerView)).getChildAt(4).findViewById(R.id.innerRecyclerView);
        // The poster image carries the click that starts the detail screen.
        tvRow.getChildAt(0).findViewById(R.id.imageViewRecyclerViewItem).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();

        MovieDetailActivity_ activity = startDetails(intent);
        assertEquals("Harbor Lights (U/A)", activity.getSupportActionBar().getTitle().toString());
        assertEquals("2010-01-15", text(activity, R.id.releasedDateTV));
        assertEquals("6.3", text(activity, R.id.ratingTextView));
        assertEquals("Drama ,Mystery.", text(activity, R.id.genreTV));
    }

    @Test
    public void playButtonPlaysTheFirstVideo() throws Exception {
        SharedInstance.getInstance().setSelectedCategory("Popular");
        MovieDetailActivity_ activity = startDetails(detailIntent("1001"));
        activity.findViewById(R.id.playButton).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The play button opens the video screen, which loads the YouTube watch address built from
        // the first video of 1001.
        assertEquals(VideoViewActivity_.class.getName(), intent.getComponent().getClassName());

        VideoViewActivity_ video = Robolectric.buildActivity(VideoViewActivity_.class, intent).setup().get();
        assertEquals("https://www.youtube.com/watch?v=vid1001", shadowOf((WebView) video.findViewById(R.id.videoWebView)).getLastLoadedUrl());

        // The same intent gives no address once 1004, which the test expects to have no video, is
        // loaded, so the video screen follows the latest shared video list rather than the intent.
        SharedInstance.getInstance().setMovieDetailVideoList(null);
        startDetails(detailIntent("1004"));
        VideoViewActivity_ noVideo = Robolectric.buildActivity(VideoViewActivity_.class, intent).setup().get();
        assertNull(shadowOf((WebView) noVideo.findViewById(R.id.videoWebView)).getLastLoadedUrl());
    }

    @Test
    public void appIndexingConnectsOnStartAndDisconnectsOnStop() throws Exception {
        SharedInstance.getInstance().setSelectedCategory("Popular");
        // Only created, not started, so the client is read before any connect; it is the private
        // field client on MovieDetailActivity.
        ActivityController<MovieDetailActivity_> controller = Robolectric.buildActivity(MovieDetailActivity_.class, detailIntent("1001")).create();
        Field field = com.teldetra.v2team.themoviedb.Activity.MovieDetailActivity.class.getDeclaredField("client");
        field.setAccessible(true);
        GoogleApiClient client = (GoogleApiClient) field.get(controller.get());
        assertFalse(client.isConnecting() || client.isConnected());

        controller.start();
        assertTrue(client.isConnecting());
        controller.stop();
        assertFalse(client.isConnecting() || client.isConnected());
    }
}

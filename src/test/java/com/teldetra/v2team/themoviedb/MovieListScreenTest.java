/*
 * Robolectric UI tests for the movie grid screen, each starting from loaded data through
 * startList. The first test follows the whole path: the home screen's first row opens the list, a
 * cell opens the detail screen, scrolling to the end pulls in a second page, and the up button
 * closes the screen. The other two tests cover a result without a poster and a failed load. The
 * failed-load test changes the process-wide API root property and restores it in finally, so tests
 * that run later still reach the server.
 */
package com.teldetra.v2team.themoviedb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;
import android.widget.TextView;

import com.teldetra.v2team.themoviedb.Activity.MovieDetailActivity_;
import com.teldetra.v2team.themoviedb.Activity.MovieListActivity_;
import com.teldetra.v2team.themoviedb.Activity.TabbedUI.TabbedActivity_;
import com.teldetra.v2team.themoviedb.Model.Result;
import com.teldetra.v2team.themoviedb.Utils.SharedInstance;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.stream.Collectors;

/**
 * On a screen that shows only the first few items of a list's grid.
 */
@Config(qualifiers = "w400dp-h1000dp")
public class MovieListScreenTest extends AppTestBase {

    /**
     * Setup drives the activity through create, start and resume. waitFor then polls until the
     * grid's adapter reports at least one item, so callers never assert against an empty grid.
     */
    static MovieListActivity_ startList(Intent intent) throws InterruptedException {
        MovieListActivity_ activity = Robolectric.buildActivity(MovieListActivity_.class, intent).setup().get();
        waitFor(() -> ((GridView) activity.findViewById(R.id.movieGridView)).getCount() > 0);
        return activity;
    }

    @Test
    public void viewAllOpensTheRowsListAndLoadsPageTwoAtTheEnd() throws Exception {
        TabbedActivity_ home = Robolectric.buildActivity(TabbedActivity_.class).setup().get();
        // Waiting for row titles makes sure the home rows exist before the first row's View All
        // button is clicked.
        waitFor(() -> !HomeScreenTest.rowTitles(home).isEmpty());
        ((RecyclerView) home.findViewById(R.id.outerRecyclerView)).getChildAt(0).findViewById(R.id.viewAllButton).performClick();
        // Robolectric only records the intent that the click tried to launch and doesn't start the
        // activity. The test checks the intent's target and then starts the activity itself with
        // startList.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(MovieListActivity_.class.getName(), intent.getComponent().getClassName());

        MovieListActivity_ list = startList(intent);
        GridView grid = list.findViewById(R.id.movieGridView);
        assertEquals("Popular", list.getSupportActionBar().getTitle().toString());
        // Twenty items is one full page of results.
        assertEquals(20, grid.getCount());
        assertEquals("The Silent Harbor", ((Result) grid.getItemAtPosition(0)).getTitle());
        // These are the first cell's text views in layout order: the title with the date appended,
        // the date, the vote average and the overview.
        assertEquals(List.of("The Silent Harbor2010-01-01", "2010-01-01", "5.0", "A story about the harbor and the people who keep it."),
                viewsOf(grid.getChildAt(0), TextView.class).stream().map(text -> text.getText().toString()).collect(Collectors.toList()));
        shadowOf(grid).performItemClick(0);
        Intent details = shadowOf(list).getNextStartedActivity();
        assertEquals(MovieDetailActivity_.class.getName(), details.getComponent().getClassName());
        // The detail intent carries the id as a string extra under movie_id, not as an int.
        assertEquals("1001", details.getStringExtra("movie_id"));

        // Selecting the last of the 20 items should make the grid ask for page 2. The count then
        // grows to 25, so the second page adds five items, and index 24 is the last of them.
        grid.setSelection(19);
        waitFor(() -> grid.getCount() == 25);
        assertEquals("Hidden Citadel", ((Result) grid.getItemAtPosition(24)).getTitle());

        // The home (up) item finishes the activity rather than starting another one.
        shadowOf(list).clickMenuItem(android.R.id.home);
        assertTrue(list.isFinishing());
    }

    @Test
    public void movieWithoutPosterStillShowsItsText() throws Exception {
        MovieListActivity_ list = startList(new Intent(RuntimeEnvironment.getApplication(), MovieListActivity_.class).putExtra("query", "broken island"));
        GridView grid = list.findViewById(R.id.movieGridView);
        // This search's second result has a null poster path, which is the case under test.
        assertNull(((Result) grid.getItemAtPosition(1)).getPosterPath());
        // The check polls rather than asserting once. It passes when the grid has laid out both
        // cells and the second cell shows its title and date without a poster.
        waitFor(() -> grid.getChildCount() == 2
                && "Broken Island2020-02-20".contentEquals(viewsOf(grid.getChildAt(1), TextView.class).get(0).getText()));
    }

    @Test
    public void failedLoadShowsErrorAlert() throws Exception {
        SharedInstance.getInstance().setSelectedCategory("Upcoming");
        // Pointing the API root at port 1 on the local host makes the Upcoming load fail. The
        // screen should then show an alert titled Error with the DATANULL message and leave no
        // progress dialog showing.
        System.setProperty("themoviedb.api.root", "http://127.0.0.1:1/");
        try {
            Robolectric.buildActivity(MovieListActivity_.class).setup();
            waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                    && "Error".contentEquals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()));
            assertEquals("DATANULL", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
            assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(dialog -> dialog instanceof ProgressDialog && dialog.isShowing()));
        } finally {
            System.setProperty("themoviedb.api.root", server.rootUrl());
        }
    }
}

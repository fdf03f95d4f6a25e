/*
 * Starts the tabbed home activity under Robolectric and waits until its outer list shows six rows.
 * It then prints the title, the API root in use and, for each row, its category label followed by
 * the titles of the cards laid out so far, separated by bars. It makes no assertions and only
 * reports what the screen holds.
 */
package com.teldetra.v2team.themoviedb;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.teldetra.v2team.themoviedb.Activity.TabbedUI.TabbedActivity_;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The README's start command: Robolectric starts the launcher activity against the stand-in
 * server, and this prints what the main screen shows.
 */
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        TabbedActivity_ activity = Robolectric.buildActivity(TabbedActivity_.class).setup().get();
        waitFor(() -> activity.findViewById(R.id.outerRecyclerView) != null
                && ((RecyclerView) activity.findViewById(R.id.outerRecyclerView)).getChildCount() == 6);
        System.out.println("== " + activity.getTitle() + " (API at " + server.rootUrl() + ")");
        RecyclerView rows = activity.findViewById(R.id.outerRecyclerView);
        for (int i = 0; i < rows.getChildCount(); i++) {
            StringBuilder line = new StringBuilder(((TextView) rows.getChildAt(i).findViewById(R.id.categoryTypeTextview)).getText() + ":");
            RecyclerView row = rows.getChildAt(i).findViewById(R.id.innerRecyclerView);
            // Only laid-out child views are read, so cards beyond those the row has laid out are
            // not printed.
            for (int j = 0; j < row.getChildCount(); j++)
                line.append(j == 0 ? " " : " | ").append(((TextView) row.getChildAt(j).findViewById(R.id.movieTitle)).getText());
            System.out.println(line);
        }
    }
}

/*
 * Checks the category screen: a tapped cell selects its category and opens the list screen with
 * that title and the first movie from the server. A submitted search opens the searched results,
 * and their second page adds more matches.
 */
package com.teldetra.v2team.themoviedb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.SearchView;
import android.widget.TextView;

import com.teldetra.v2team.themoviedb.Activity.CategoryActivity_;
import com.teldetra.v2team.themoviedb.Activity.MovieListActivity_;
import com.teldetra.v2team.themoviedb.Model.Result;
import com.teldetra.v2team.themoviedb.Utils.SharedInstance;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/**
 * Shorter than the base class's screen; the grid is still expected to lay out all four category
 * cells, since getChildCount counts laid-out views only.
 */
@Config(qualifiers = "w400dp-h1000dp")
public class CategoryScreenTest extends AppTestBase {

    @Test
    public void tappingACategoryOpensItsList() throws Exception {
        CategoryActivity_ activity = Robolectric.buildActivity(CategoryActivity_.class).setup().get();
        GridView grid = activity.findViewById(R.id.categoryGridView);
        assertEquals(4, grid.getChildCount());
        assertEquals("Now Showing", ((TextView) grid.getChildAt(3).findViewById(R.id.categoryNameTV)).getText().toString());

        // Position 1 is "Top Rated"; the click must set the shared category before the list screen
        // starts, as the assert after it checks.
        shadowOf(grid).performItemClick(1);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MovieListActivity_.class.getName(), intent.getComponent().getClassName());
        assertEquals("Top Rated", SharedInstance.getInstance().getSelectedCategory());
        MovieListActivity_ list = MovieListScreenTest.startList(intent);
        assertEquals("Top Rated", list.getSupportActionBar().getTitle().toString());
        assertEquals("The Silent Harbor", ((Result) ((GridView) list.findViewById(R.id.movieGridView)).getItemAtPosition(0)).getTitle());
    }

    @Test
    public void searchOpensSearchedResultsWithMatchesAndPageTwo() throws Exception {
        CategoryActivity_ activity = Robolectric.buildActivity(CategoryActivity_.class).setup().get();
        SearchView searchView = viewsOf(activity.getWindow().getDecorView(), SearchView.class).get(0);
        // An empty submitted query starts nothing.
        searchView.setQuery("", true);
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Uppercase "THE" still matches titles starting with "The ", as the final loop checks.
        searchView.setQuery("THE", true);
        MovieListActivity_ list = MovieListScreenTest.startList(shadowOf(activity).getNextStartedActivity());
        GridView grid = list.findViewById(R.id.movieGridView);
        assertEquals("Searched Results", list.getSupportActionBar().getTitle().toString());
        assertEquals(20, grid.getCount());

        // Selecting the last of the first 20 items brings the end of the grid into view; the test
        // expects page two to add two items, 22 in all.
        grid.setSelection(19);
        waitFor(() -> grid.getCount() == 22);
        for (int i = 0; i < grid.getCount(); i++)
            assertTrue(((Result) grid.getItemAtPosition(i)).getTitle().startsWith("The "));
    }
}

/*
 * Tests for the data layer and business rules, run against the test server. They cover how the
 * data source picks a list from the selected category, how the validations store results in the
 * SharedInstance singleton, how TV shows are mapped onto movie fields, and when the endless scroll
 * listener asks for pages. The selected category lives in that shared singleton and steers later
 * calls, so each step sets the category it needs before fetching.
 */
package com.teldetra.v2team.themoviedb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.teldetra.v2team.themoviedb.BusinessValidations.PopularVideoValidations_;
import com.teldetra.v2team.themoviedb.Model.MovieDetail;
import com.teldetra.v2team.themoviedb.Model.MovieList;
import com.teldetra.v2team.themoviedb.Model.Result;
import com.teldetra.v2team.themoviedb.Services.DataScource;
import com.teldetra.v2team.themoviedb.Services.DataScource_;
import com.teldetra.v2team.themoviedb.Utilities.Constants;
import com.teldetra.v2team.themoviedb.Utilities.EndlessScrollListener;
import com.teldetra.v2team.themoviedb.Utilities.Utilities;
import com.teldetra.v2team.themoviedb.Utils.SharedInstance;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

public class RulesTest extends AppTestBase {

    private final DataScource dataSource = DataScource_.getInstance_(RuntimeEnvironment.getApplication());

    /**
     * getPopularList chooses which list to fetch from the selected category, so the category must
     * be set first. It always fetches page 1.
     */
    private MovieList listFor(String category) throws Exception {
        SharedInstance.getInstance().setSelectedCategory(category);
        return dataSource.getPopularList("1");
    }

    @Test
    public void validationsSucceedOnlyOnData() throws Exception {
        PopularVideoValidations_ validations = PopularVideoValidations_.getInstance_(RuntimeEnvironment.getApplication());
        SharedInstance.getInstance().setSelectedCategory("Upcoming");
        MovieList upcoming = dataSource.getPopularList("1");
        // A non-empty list validates as SUCCESS and is stored as the shared upcoming list, the
        // very same object, because Upcoming is selected.
        assertEquals(Constants.getMovieListEnum.SUCCESS, validations.ValidateGetPopularVideos(upcoming));
        assertSame(upcoming, SharedInstance.getInstance().getUpcomingMovieList());

        MovieList empty = new MovieList();
        empty.setResults(new ArrayList<>());
        // An empty result list and null both give DATANULL and leave the stored list in place,
        // which getMovieListFromSharedInstance still returns for the selected category.
        assertEquals(Constants.getMovieListEnum.DATANULL, validations.ValidateGetPopularVideos(empty));
        assertEquals(Constants.getMovieListEnum.DATANULL, validations.ValidateGetPopularVideos(null));
        assertSame(upcoming, Utilities.getMovieListFromSharedInstance());

        // The server has no movie 999, so the detail it yields validates as DATANULL.
        assertEquals(Constants.getMovieDetailEnum.DATANULL, validations.movieDetailValidation(dataSource.getMovieDetail("999")));
        // Movie 1004 has no videos, yet video validation still gives SUCCESS and stores a list
        // with zero results.
        assertEquals(Constants.getMovieDetailEnum.SUCCESS, validations.movieDetailVideoValidation(dataSource.getMovieDetailVideo("1004")));
        assertEquals(0, SharedInstance.getInstance().getMovieDetailVideoList().getResults().size());
    }

    @Test
    public void categoryPicksTheList() throws Exception {
        // Lowercase popular still selects the popular list.
        assertEquals("The Silent Harbor", listFor("popular").getResults().get(0).getTitle());
        assertEquals("The Hidden Citadel", listFor("Now Showing").getResults().get(0).getTitle());
        assertEquals("The Last Garden", listFor("Upcoming").getResults().get(0).getTitle());
        assertEquals("Glass Towers", listFor("Top Rated TV Shows").getResults().get(0).getName());
        // For Top Rated TV Shows, the shared list is the same object that getLatestTVShowsList
        // returns.
        assertSame(Utilities.getMovieListFromSharedInstance(), SharedInstance.getInstance().getLatestTVShowsList());
        // Searched Results makes getPopularList return null rather than a list.
        assertNull(listFor("Searched Results"));
    }

    @Test
    public void tvShowsAreMappedOntoMovies() throws Exception {
        Result show = listFor("Popular TV Shows").getResults().get(0);
        // A TV category makes getType return 1, while the movie category Top Rated below gives 0.
        assertEquals(1, Utilities.getType());
        assertEquals("Harbor Lights", show.getName());
        // TV results carry a name, and their title is an empty string; the release date is still
        // filled, here 2010-01-15.
        assertEquals("", show.getTitle());
        assertEquals("2010-01-15", show.getReleaseDate());
        assertEquals(6.3, show.getVoteAverage(), 0);
        assertEquals(8.55, listFor("Top Rated TV Shows").getResults().get(3).getVoteAverage(), 0);
        // Poster paths come back with the image base prefixed, so they are full URLs.
        assertEquals(server.imageBaseUrl() + "/tvposter2001.jpg", show.getPosterPath());

        // With a TV category still selected, getMovieDetail fetches TV show 2002 and maps it onto
        // MovieDetail, including its title and a prefixed backdrop path.
        MovieDetail detail = dataSource.getMovieDetail("2002");
        assertEquals("Night Shift", detail.getTitle());
        assertEquals(6.75, detail.getVoteAverage(), 0);
        assertEquals(server.imageBaseUrl() + "/tvbackdrop2002.jpg", detail.getBackdropPath());

        SharedInstance.getInstance().setSelectedCategory("Top Rated");
        assertEquals(0, Utilities.getType());
        assertEquals("The Lost Lantern", dataSource.getMovieDetail("1011").getTitle());
        // Back on a movie category, movie id 1011 resolves, while 2002, a TV id, gives null.
        assertNull(dataSource.getMovieDetail("2002"));
    }

    @Test
    public void endlessScrollAsksForEachNextPageOnce() {
        List<Integer> pages = new ArrayList<>();
        EndlessScrollListener listener = new EndlessScrollListener() {
            @Override
            public boolean onLoadMore(int page, int totalItemsCount) {
                pages.add(page);
                return true;
            }
        };
        // The arguments are the first visible position, the visible count and the total count.
        // Nothing loads while the list is empty or near the top of 20 items. Near the end of 20,
        // page 2 is asked for once across two calls, and it isn't asked for again until the total
        // grows to 40. Near the end of 40, page 3 follows.
        listener.onScroll(null, 0, 0, 0);
        listener.onScroll(null, 0, 4, 20);
        assertEquals(List.of(), pages);
        listener.onScroll(null, 12, 4, 20);
        listener.onScroll(null, 16, 4, 20);
        assertEquals(List.of(2), pages);
        listener.onScroll(null, 16, 4, 40);
        listener.onScroll(null, 32, 4, 40);
        assertEquals(List.of(2, 3), pages);
    }
}

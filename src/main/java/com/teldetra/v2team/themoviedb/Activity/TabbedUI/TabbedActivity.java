/*
 * Hosts the main screen: on start it checks for a network connection, shows a blocking progress
 * dialog and loads six lists one after another on a background thread through MoviesEvent. On
 * success it groups them, on the UI thread, into the shared mixed, movie and TV row lists in
 * SharedInstance and wires the bottom navigation. Bottom tabs and search both go through
 * selectFragment, which swaps one fragment into the root layout. The toolbar SearchView reports
 * submitted text to this activity, which stores the query in SharedInstance and switches tab.
 * Without a connection an alert is shown and onResume tries the start-up again.
 */
package com.teldetra.v2team.themoviedb.Activity.TabbedUI;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SearchView;

import com.teldetra.v2team.themoviedb.BusinessEvents.MoviesEvent;
import com.teldetra.v2team.themoviedb.Fragment.HomeFragment_;
import com.teldetra.v2team.themoviedb.Fragment.MovieFragment_;
import com.teldetra.v2team.themoviedb.Fragment.SearchFragment_;
import com.teldetra.v2team.themoviedb.Fragment.TVShowsFragment_;
import com.teldetra.v2team.themoviedb.Listeners.BottomNavigationViewHelper;
import com.teldetra.v2team.themoviedb.R;
import com.teldetra.v2team.themoviedb.Utilities.Constants;
import com.teldetra.v2team.themoviedb.Utilities.Utilities;
import com.teldetra.v2team.themoviedb.Utils.SharedInstance;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_tabbed)
public class TabbedActivity extends AppCompatActivity implements SearchView.OnQueryTextListener {
    /**
     * Menu item id of the current tab; the home, movies and TV cases compare against it so the
     * fragment already shown is not pushed again.
     */
    int selectedItem = 5;
    private SearchView searchView;
    private ImageView searchIcon;
    private EditText searchEditText;
    private ImageView searchCrossBtn;
    /**
     * Assigned by both onCreateOptionsMenu and setupNavigationView, each with its own menu;
     * onQueryTextSubmit and the navigation listener use whichever was assigned last.
     */
    Menu menu;
    @ViewById(R.id.bottomNavigationView)
    BottomNavigationView bottomNavigationView;
    @Bean
    MoviesEvent moviesEvent;
    /**
     * Status of the latest getMoviesListEvent call; getMovieList compares its string form with
     * SUCCESS to decide whether to go on to the next list.
     */
    Constants.getMovieListEnum movieListEnum;
    private ProgressDialog progressDialog;
    /**
     * Set when the last start-up attempt found no connection, so that onResume knows to retry.
     */
    boolean noInternetConnection = false;

    @AfterViews
    void afterViews() {
        if (checkDatainSharedInstance()) {
            Log.w("no data in db ", "getmovie list Api call");
            if (Utilities.checkInternetConnection(this)) {
                noInternetConnection = false;
                // The dialog must exist before getMovieList starts, because publishMovieList
                // dismisses it when the background work ends.
                createProgressDialog();
                getMovieList();
            }
            else {
                noInternetConnection = true;
                Utilities.showAlertDialog(this, "No Internet Connection", "Please check Internet connection and then try");
            }
        } else {
            Log.w("data is in db ", "fetch data from db");
        }


    }

    private boolean checkDatainSharedInstance() {
        if (SharedInstance.getInstance().getPopularMovieList() == null
                && SharedInstance.getInstance().getLatestTVShowsList() == null
                && SharedInstance.getInstance().getNowPlayingMovieList() == null
                && SharedInstance.getInstance().getPopularTVShowList() == null
                && SharedInstance.getInstance().getTopRatedMovieList() == null
                && SharedInstance.getInstance().getUpcomingMovieList() == null) {
            return true;
        } else {
            return true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only a start-up that hit the no-connection branch is rerun; after a successful start the
        // flag stays false and resuming does nothing extra.
        if (noInternetConnection)
            afterViews();

    }

    /**
     * Runs on a background thread. Six categories load in a fixed order: popular, top rated,
     * upcoming and now showing movies, then the two TV show categories. Before each call the
     * category is stored in SharedInstance and the same call is made with "1"; each step runs only
     * if the previous status is SUCCESS.
     */
    @Background
    void getMovieList() {
        String result ="";
        // Example: if the upcoming call returns a non-SUCCESS status, the now-showing and both TV
        // steps are skipped and the final check turns the result into ERROR.
        try {
            SharedInstance.getInstance().setSelectedCategory(getResources().getString(R.string.popular));
            movieListEnum = moviesEvent.getMoviesListEvent("1");

            if(movieListEnum.toString().equalsIgnoreCase("SUCCESS"))
            {
                SharedInstance.getInstance().setSelectedCategory(getResources().getString(R.string.top_rated));
                movieListEnum = moviesEvent.getMoviesListEvent("1");
                result ="SUCCESS";

            }
           if(movieListEnum.toString().equalsIgnoreCase("SUCCESS"))
           {
               SharedInstance.getInstance().setSelectedCategory(getResources().getString(R.string.upcoming));
               movieListEnum = moviesEvent.getMoviesListEvent("1");
               result ="SUCCESS";

           }
           if(movieListEnum.toString().equalsIgnoreCase("SUCCESS"))
           {
               SharedInstance.getInstance().setSelectedCategory(getResources().getString(R.string.now_showing));
               movieListEnum = moviesEvent.getMoviesListEvent("1");
               result ="SUCCESS";

           }
            if(movieListEnum.toString().equalsIgnoreCase("SUCCESS"))
            {
                SharedInstance.getInstance().setSelectedCategory("Popular TV Shows");
                movieListEnum = moviesEvent.getMoviesListEvent("1");
                result ="SUCCESS";

            }

            // This final check decides the result: any earlier failure leaves movieListEnum
            // non-SUCCESS and lands in the else branch as ERROR, and otherwise the last list's
            // own status is the result.
            if(movieListEnum.toString().equalsIgnoreCase("SUCCESS"))
            {
                SharedInstance.getInstance().setSelectedCategory("Top Rated TV Shows");
                movieListEnum = moviesEvent.getMoviesListEvent("1");
                result = movieListEnum.toString();

            }
          else{
              result ="ERROR";
          }


        } finally {
            // The finally block makes sure publishMovieList runs, and so the dialog is dismissed,
            // even when one of the calls throws.
            publishMovieList(result);
        }

    }


    @UiThread
    void publishMovieList(String result)
    {
        // Runs on the UI thread. Dismissing comes first so the non-cancelable dialog is released
        // whatever the outcome.
        progressDialog.dismiss();
        if(result.equalsIgnoreCase("SUCCESS"))
        {
            // These three lists are cleared, then filled with fixed indexes, so a second load (a
            // recreated activity) replaces the shared lists' entries rather than adding to them.
            setMixedList();
            setMoviesList();
            setTVShowsList();
            // Navigation is wired only after the shared lists are filled, since it immediately
            // selects the first tab and pushes its fragment.
            setupNavigationView();
        }
        else
        {
            Utilities.showAlertDialog(this,"Error","There is Some Server Side Error");
        }

    }

    /**
     * Row 0 is popular TV shows and row 1 the latest TV shows list; InnerRecyclerViewAdapter tells
     * this two-row list apart from the movie and mixed lists by its size.
     */
    private void setTVShowsList() {
        SharedInstance.getInstance().getOuterTVShowsList().clear();
        SharedInstance.getInstance().getOuterTVShowsList().add(0,SharedInstance.getInstance().getPopularTVShowList());
        SharedInstance.getInstance().getOuterTVShowsList().add(1,SharedInstance.getInstance().getLatestTVShowsList());
    }

    /**
     * Four rows in the same order as the first four loads; the adapter maps row index 0 to 3 to
     * the matching category when a poster is tapped.
     */
    private void setMoviesList() {
        SharedInstance.getInstance().getOuterMovieList().clear();
        SharedInstance.getInstance().getOuterMovieList().add(0,SharedInstance.getInstance().getPopularMovieList());
        SharedInstance.getInstance().getOuterMovieList().add(1,SharedInstance.getInstance().getTopRatedMovieList());
        SharedInstance.getInstance().getOuterMovieList().add(2,SharedInstance.getInstance().getUpcomingMovieList());
        SharedInstance.getInstance().getOuterMovieList().add(3,SharedInstance.getInstance().getNowPlayingMovieList());
    }

    /**
     * Six rows: the four movie lists followed by the two TV lists. A size of 6 is what makes the
     * adapter use its mixed mapping.
     */
    private void setMixedList() {
        SharedInstance.getInstance().getOuterMixList().clear();
        SharedInstance.getInstance().getOuterMixList().add(0,SharedInstance.getInstance().getPopularMovieList());
        SharedInstance.getInstance().getOuterMixList().add(1,SharedInstance.getInstance().getTopRatedMovieList());
        SharedInstance.getInstance().getOuterMixList().add(2,SharedInstance.getInstance().getUpcomingMovieList());
        SharedInstance.getInstance().getOuterMixList().add(3,SharedInstance.getInstance().getNowPlayingMovieList());
        SharedInstance.getInstance().getOuterMixList().add(4,SharedInstance.getInstance().getPopularTVShowList());
        SharedInstance.getInstance().getOuterMixList().add(5,SharedInstance.getInstance().getLatestTVShowsList());
    }

    /**
     * Not cancelable, so the user cannot dismiss it before the background load publishes its
     * result.
     */
    private void createProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading...");
        progressDialog.show();
    }

    /**
     * Runs on the UI thread and does nothing if the navigation view was not bound.
     */
    @UiThread
    void setupNavigationView() {
        if (bottomNavigationView != null) {
            // Select first menu item by default and show Fragment accordingly.
            BottomNavigationViewHelper.disableShiftMode(bottomNavigationView);
            menu = bottomNavigationView.getMenu();
            selectFragment(menu.getItem(0));

            // The listener clears every check mark before selectFragment checks the tapped item;
            // returning true tells the view to show the item as selected.
            bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
                @Override
                public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                    unCheckAllMenuItems(menu);
                    selectFragment(item);
                    return true;
                }
            });
        }
    }

    /**
     * Perform action when any item is selected.
     *
     * @param item Item that is selected.
     */
    protected void selectFragment(MenuItem item) {

        item.setChecked(true);

        // Example: tapping Movies while it is already current finds selectedItem equal to its id,
        // so no new MovieFragment_ is pushed. Search has no such check and always pushes a fresh
        // SearchFragment_, so each submitted query gets a new fragment.
        switch (item.getItemId()) {
            case R.id.action_home:
                if (selectedItem != item.getItemId()) {
                    pushFragment(new HomeFragment_());
                }
                item.setCheckable(true);
                selectedItem = item.getItemId();
                break;

            case R.id.action_search:

                // Action to perform when Search Menu item is selected.
                pushFragment(new SearchFragment_());
                item.setCheckable(true);
                selectedItem = item.getItemId();
                SharedInstance.getInstance().setSelectedCategory(getResources().getString(R.string.popular));
                break;

            case R.id.action_movies:
                if (selectedItem != item.getItemId()) {
                    pushFragment(new MovieFragment_());
                }
                item.setCheckable(true);
                selectedItem = item.getItemId();
                break;

            case R.id.action_tv_shows:
                if (selectedItem != item.getItemId()) {
                    pushFragment(new TVShowsFragment_());
                }
                item.setCheckable(true);
                selectedItem = item.getItemId();
                break;


        }
    }

    /**
     * Method to replace fragment in activity.
     *
     * @param fragment fragment to push.
     */
    protected void pushFragment(Fragment fragment) {
        if (fragment == null)
            return;

        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            if (ft != null) {
                // replace removes whatever fragment is in rootLayout; the switch is not added to
                // the back stack, so Back does not return to the earlier tab.
                ft.replace(R.id.rootLayout, fragment);
                ft.commit();
            }
        }
    }

    /**
     * Recurses into submenus so nested items are cleared too; an item that holds a submenu keeps
     * its own check state.
     */
    private void unCheckAllMenuItems(@NonNull final Menu menu) {
        int size = menu.size();
        for (int i = 0; i < size; i++) {
            final MenuItem item = menu.getItem(i);
            if (item.hasSubMenu()) {
                unCheckAllMenuItems(item.getSubMenu());
            } else {
                item.setChecked(false);
            }
        }
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        // Empty text is ignored. The query goes into SharedInstance before selectFragment runs, so
        // it is stored by the time the fragment for the item at index 1 is pushed.
        if (!s.equalsIgnoreCase("")) {
            SharedInstance.getInstance().setQuery(s);
            unCheckAllMenuItems(menu);
            menu.getItem(1).setCheckable(true);
            selectFragment(menu.getItem(1));
        }


        // Returning true marks the submission as handled, so SearchView does not run its default
        // search action.
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // False leaves text changes to SearchView's default behavior.
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // The platform SearchView's inner search button, close button and text field are found by
        // looking up their android ids by name, then restyled with white icons and a hint.
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        final MenuItem searchViewMenuItem = menu.findItem(R.id.action_search);
        this.menu = menu;
        searchView = (SearchView) searchViewMenuItem.getActionView();
        int searchImgId = getResources().getIdentifier("android:id/search_button", null, null);
        int searchCross = getResources().getIdentifier("android:id/search_close_btn", null, null);
        int searchViewText = getResources().getIdentifier("android:id/search_src_text", null, null);
        searchIcon = (ImageView) searchView.findViewById(searchImgId);
        searchEditText = (EditText) searchView.findViewById(searchViewText);
        int id = getResources().getIdentifier("android:id/search_src_text", null, null);
        searchIcon = (ImageView) searchView.findViewById(searchImgId);
        searchEditText = (EditText) searchView.findViewById(id);

        searchCrossBtn = (ImageView) searchView.findViewById(searchCross);
        searchIcon.setImageResource(R.drawable.ic_search_white_24dp);
        searchCrossBtn.setImageResource(R.drawable.ic_close_white_24dp);

        searchEditText.setHint("Search");

        searchView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // Integer.MAX_VALUE lifts the width cap so the expanded search view can fill the toolbar.
        searchView.setMaxWidth(Integer.MAX_VALUE);

        // Searchable configuration comes from this activity's component, and the listener set next
        // receives every change and submission of the query text.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setOnQueryTextListener(this);
        return super.onCreateOptionsMenu(menu);
    }


}

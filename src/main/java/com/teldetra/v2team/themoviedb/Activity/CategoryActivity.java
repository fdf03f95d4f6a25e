/*
 * Shows a grid of four movie categories and an action-bar search box, and opens MovieListActivity_
 * for whichever one the user picks. afterviews builds the category labels from string resources,
 * hands them to a CategoryAdapter, and attaches a click listener. onCreateOptionsMenu sets up the
 * SearchView and registers this activity as its query listener. Both paths first store a label in
 * the SharedInstance singleton as the selected category, then start the list screen. The list
 * screen uses that label as its title, so it must be set before startActivity.
 */
package com.teldetra.v2team.themoviedb.Activity;

import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SearchView;

import com.teldetra.v2team.themoviedb.Adapter.CategoryAdapter;
import com.teldetra.v2team.themoviedb.BusinessEvents.MoviesEvent;
import com.teldetra.v2team.themoviedb.R;
import com.teldetra.v2team.themoviedb.Utilities.Constants;
import com.teldetra.v2team.themoviedb.Utils.SharedInstance;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_main2)
public class CategoryActivity extends AppCompatActivity implements SearchView.OnQueryTextListener {

    @ViewById(R.id.categoryGridView)
    GridView categoryGridView;

    /**
     * Built once, from whatever categoryList holds when setUpGridView first runs.
     */
    CategoryAdapter categoryAdapter;
    /**
     * The order here fixes grid positions 0 to 3, which startActivityBasedOnCategory maps back to
     * the same labels.
     */
    ArrayList<String> categoryList;

    @Bean
    MoviesEvent moviesEvent;

    /**
     * Stays null until createProgressDialog runs, and publishSearchList dismisses it without a
     * null check.
     */
    private ProgressDialog progressDialog;

    /**
     * Set up in onCreateOptionsMenu, so these stay null until the options menu has been created.
     */
    SearchView searchView;
    ImageView searchCrossBtn,searchIcon;
    EditText searchEditText;
    Menu menu;

    /**
     * addCategoryData must run before setUpGridView, because the adapter is built with the list
     * that call creates.
     */
    @AfterViews
    void  afterviews()
    {
        addCategoryData();

        setUpGridView();

        categoryGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                startActivityBasedOnCategory(position);
            }
        });

    }

    private void setUpGridView() {

        // Reuses an existing adapter, so a later call only reattaches it and does not pick up a
        // new categoryList.
        if (categoryAdapter == null)
            categoryAdapter = new CategoryAdapter(this,categoryList);

        categoryGridView.setAdapter(categoryAdapter);

    }

    private void addCategoryData()
    {
        // Each call replaces the list. Position 0 is popular, 1 top_rated, 2 upcoming and 3
        // now_showing.
        categoryList = new ArrayList<>();
        categoryList.add(getResources().getString(R.string.popular));
        categoryList.add(getResources().getString(R.string.top_rated));
        categoryList.add(getResources().getString(R.string.upcoming));
        categoryList.add(getResources().getString(R.string.now_showing));

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_main, menu);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);

        MenuItem searchViewMenuItem = menu.findItem(R.id.action_search);
        this.menu = menu;
        searchView = (SearchView) searchViewMenuItem.getActionView();

        // The platform's SearchView child views are found by their resource names, because
        // getIdentifier with a full "android:id/..." name needs no separate type or package.
        int searchImgId = getResources().getIdentifier("android:id/search_button", null, null);

        int searchCross = getResources().getIdentifier("android:id/search_close_btn", null, null);

        int searchViewText = getResources().getIdentifier("android:id/search_src_text", null, null);

        searchIcon = (ImageView) searchView.findViewById(searchImgId);
        searchEditText = (EditText) searchView.findViewById(searchViewText);

        int searchSrcText = getResources().getIdentifier("android:id/search_src_text", null, null);
        searchIcon = (ImageView) searchView.findViewById(searchImgId);
        searchEditText = (EditText) searchView.findViewById(searchSrcText);
        searchCrossBtn = (ImageView) searchView.findViewById(searchCross);

        searchEditText.setHint("Search");
        searchView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // Integer.MAX_VALUE removes the width cap, so the expanded search box can take the whole
        // action bar.
        searchView.setMaxWidth(Integer.MAX_VALUE);
        // Links the box to this activity's searchable configuration from SearchManager.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setOnQueryTextListener(this);
            return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onQueryTextSubmit(String query) {

        // An empty query opens nothing. Returning true in every case tells the SearchView the
        // submit was handled here.
        if (!query.equalsIgnoreCase("")) {
            Intent i = new Intent(this,MovieListActivity_.class);
            i.putExtra("query",query);
            // Sets the searched_results label so the list screen's toolbar shows that title for a
            // search.
            SharedInstance.getInstance().setSelectedCategory(getResources().getString(R.string.searched_results));
            startActivity(i);
        }

        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {

        // Returning false leaves text changes to the SearchView's own handling.
        return false;
    }


    /**
     * Runs on the UI thread and expects createProgressDialog to have run first.
     */
    @UiThread
    public void publishSearchList(Constants.getMovieListEnum searchResult) {
        progressDialog.dismiss();
        if (searchResult.toString().equalsIgnoreCase("SUCCESS")) {

        }
    }

    /**
     * Not cancelable, so it stays on screen until code dismisses it.
     */
    @UiThread
    public void createProgressDialog() {
        progressDialog = new ProgressDialog(CategoryActivity.this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading...");
        progressDialog.show();

    }

    /**
     * The grid position picks the label, for example position 1 stores top_rated. Every branch
     * sends the string "false" under "search". A position outside 0 to 3 starts nothing.
     */
    void startActivityBasedOnCategory(int position)
    {

        Intent i = new Intent(this,MovieListActivity_.class);

        switch (position) {
            case 0:

                SharedInstance.getInstance().setSelectedCategory(getResources().getString(R.string.popular));
                i.putExtra("search","false");
                startActivity(i);
                break;

            case 1:
                SharedInstance.getInstance().setSelectedCategory(getResources().getString(R.string.top_rated));
                i.putExtra("search","false");
                startActivity(i);
                break;

            case 2:
                SharedInstance.getInstance().setSelectedCategory(getResources().getString(R.string.upcoming));
                i.putExtra("search","false");
                startActivity(i);
                break;

            case 3:
                SharedInstance.getInstance().setSelectedCategory(getResources().getString(R.string.now_showing));
                i.putExtra("search","false");
                startActivity(i);
                break;
        }


    }

}

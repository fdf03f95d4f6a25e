/*
 * Builds a vertical list of category rows, each with a title, a view-all button and a horizontal
 * inner RecyclerView fed by InnerRecyclerViewAdapter. outerMovieList supplies one MovieList per
 * row, and a row's position alone picks its title and the category sent on click, so the list
 * order must match the fixed order: popular, top rated, upcoming, now showing, then the two TV
 * categories (or only the TV pair in the labels when there are fewer than three lists). Views are
 * looked up on each bind by ViewHolder.useViews into shared adapter fields, so useViews must run
 * before any of them is touched. A view-all click stores the chosen category through
 * SharedInstance and starts MovieListActivity_.
 */
package com.teldetra.v2team.themoviedb.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.teldetra.v2team.themoviedb.Activity.MovieListActivity_;
import com.teldetra.v2team.themoviedb.Model.MovieList;
import com.teldetra.v2team.themoviedb.R;
import com.teldetra.v2team.themoviedb.Utilities.Utilities;
import com.teldetra.v2team.themoviedb.Utils.SharedInstance;

import java.util.ArrayList;

public class OuterRecyclerViewAdapter extends RecyclerView.Adapter<OuterRecyclerViewAdapter.ViewHolder> {

    /**
     * Row data, one MovieList per outer row; its size also selects which label and click mapping
     * apply, and it is read again at click time.
     */
    private final ArrayList<MovieList> outerMovieList;
    /**
     * Assigned in every ViewHolder constructor, so it refers to the root view of the most recently
     * created row.
     */
    public View layout;
    /**
     * These views are adapter fields, not holder fields, so each bind first points them at the
     * views of the row it binds.
     */
    public RecyclerView recyclerView;
    private TextView categoryTypeTextview;
    private Button viewAllButton;
    private Context context;
    /**
     * Replaced with a fresh horizontal manager on every bind, because a RecyclerView's layout
     * manager can be attached to only one RecyclerView at a time.
     */
    private LinearLayoutManager mLayoutManager;
    Resources resources;

    /**
     * context must be an Activity, because each bind casts it to Activity for the typeface calls;
     * it is also used to start MovieListActivity_ from a click.
     */
    public OuterRecyclerViewAdapter(Context context, ArrayList<MovieList> outerMovieList) {

        this.context = context;
        this.outerMovieList = outerMovieList;
        // Cached once here; both the label code and the click code read their strings through it.
        resources=context.getResources();
    }

    /**
     * Inflate the view it self, view holding single view.
     *
     * @param parent
     * @param viewType
     * @return
     */
    @Override
    public OuterRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, while inflating
        // against parent still applies its layout params.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.outer_recyclerview_item, parent, false);

        ViewHolder viewHolder = new ViewHolder(v);

        return viewHolder;
    }

    /** This function will setup fontss, recyclerview items, button clickevents etc.
     *
     * @param holder
     * @param position
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // Must come first, since until this call the adapter-level view fields still point at
        // whichever row was bound last.
        holder.useViews();

        Utilities.setTypeface(categoryTypeTextview, context.getResources().getString(R.string.typeface_quicksand_bold), (Activity) context);
        Utilities.setTypeface(viewAllButton, context.getResources().getString(R.string.typeface_quicksand_bold), (Activity) context);

        /**
         * This methode code is responsible for setting category name to the outer RecyclerView
         */
        if (outerMovieList.size() > 0) {
            // Three or more lists use the six-slot mapping; for example, with four lists positions
            // 0 to 3 get the four movie titles and slots 4 and 5 are never reached. With one or
            // two lists the else branch labels them as the TV pair.
            if (outerMovieList.size() >= 3) {
                switch (position) {
                    case 0:
                        categoryTypeTextview.setText(resources.getString(R.string.popular) + " Movies");
                        break;
                    case 1:
                        categoryTypeTextview.setText(resources.getString(R.string.top_rated) + " Movies");
                        break;
                    case 2:
                        categoryTypeTextview.setText(resources.getString(R.string.upcoming) + " Movies");
                        break;
                    case 3:
                        categoryTypeTextview.setText(resources.getString(R.string.now_showing) + " Movies");
                        break;
                    case 4:
                        categoryTypeTextview.setText("Popular TV Shows");
                        break;
                    case 5:
                        categoryTypeTextview.setText("Top Rated TV Shows");
                        break;

                }
            } else {
                switch (position) {
                    case 0:
                        categoryTypeTextview.setText("Popular TV Shows");
                        break;
                    case 1:
                        categoryTypeTextview.setText("Top Rated TV Shows");
                        break;
                }
            }
            // position is final and captured here, so the listener acts on the row index from bind
            // time, while outerMovieList.size() is read only when the click happens.
            viewAllButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    /**
                     * This block of switch case code will set category name and redirect it to the
                     * MovieListActivity.java this activity is resposible for showing GridView.
                     * we know that list has max 6 element.
                     */

                    Intent i = new Intent(context, MovieListActivity_.class);
                    // The click mapping tests exact sizes: six lists use all six categories, four
                    // use the movie ones, and any other size uses the TV pair, so with two lists
                    // position 1 stores "Top Rated TV Shows". A position with no matching case
                    // sets nothing and starts no activity.
                    if (outerMovieList.size() == 6) {
                        switch (position) {
                            case 0:
                                SharedInstance.getInstance().setSelectedCategory(resources.getString(R.string.popular));
                                context.startActivity(i);
                                break;
                            case 1:
                                SharedInstance.getInstance().setSelectedCategory(resources.getString(R.string.top_rated));
                                context.startActivity(i);
                                break;
                            case 2:
                                SharedInstance.getInstance().setSelectedCategory(resources.getString(R.string.upcoming));
                                context.startActivity(i);
                                break;
                            case 3:
                                SharedInstance.getInstance().setSelectedCategory(resources.getString(R.string.now_showing));
                                context.startActivity(i);
                                break;
                            case 4:
                                SharedInstance.getInstance().setSelectedCategory("Popular TV Shows");
                                context.startActivity(i);
                                break;
                            case 5:
                                SharedInstance.getInstance().setSelectedCategory("Top Rated TV Shows");
                                context.startActivity(i);
                                break;
                        }
                    } else if (outerMovieList.size() == 4) {
                        switch (position) {
                            case 0:
                                SharedInstance.getInstance().setSelectedCategory(resources.getString(R.string.popular));
                                context.startActivity(i);
                                break;
                            case 1:
                                SharedInstance.getInstance().setSelectedCategory(resources.getString(R.string.top_rated));
                                context.startActivity(i);
                                break;
                            case 2:
                                SharedInstance.getInstance().setSelectedCategory(resources.getString(R.string.upcoming));
                                context.startActivity(i);
                                break;
                            case 3:
                                SharedInstance.getInstance().setSelectedCategory(resources.getString(R.string.now_showing));
                                context.startActivity(i);
                                break;
                        }
                    } else {
                        switch (position) {
                            case 0:
                                SharedInstance.getInstance().setSelectedCategory("Popular TV Shows");
                                context.startActivity(i);
                                break;
                            case 1:
                                SharedInstance.getInstance().setSelectedCategory("Top Rated TV Shows");
                                context.startActivity(i);
                                break;
                        }
                    }

                }
            });

            /**
             * This code will setup recyclerview in the holder, the disable ChangeAnimation of the recycler
             * view item and set nubmer of cache pool is zero.
             */
            mLayoutManager = new LinearLayoutManager(context);
            // Horizontal, so each category scrolls sideways inside its vertical row.
            mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

            recyclerView.setLayoutManager(mLayoutManager);
            RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
            // Only SimpleItemAnimator exposes this switch; turning off change animations stops
            // inner items from crossfading when they are notified as changed.
            if (animator instanceof SimpleItemAnimator)
                ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
            // A pool size of zero for view type 0 means inner views of that type are discarded
            // instead of being kept for reuse.
            recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 0);
            // A new inner adapter is built on each bind from this row's MovieList; it also
            // receives the row position and the whole list.
            InnerRecyclerViewAdapter innerRecyclerViewAdapter = new InnerRecyclerViewAdapter(context, outerMovieList.get(position), position, outerMovieList);
            recyclerView.setAdapter(innerRecyclerViewAdapter);
        }

    }

    @Override
    public int getItemCount() {
        // One outer row per MovieList; with an empty list nothing is bound.
        return outerMovieList.size();
    }

    /**
     * this holder will hold subview of the outer recyclerview item
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Only stores the root view; child views are looked up later by useViews rather than held
         * by the holder.
         */
        public ViewHolder(View v) {
            super(v);
            layout = v;
        }

        /**
         * Points the adapter's view fields at this row's views; each bind calls it first.
         */
        void useViews() {
            recyclerView = (RecyclerView) itemView.findViewById(R.id.innerRecyclerView);
            categoryTypeTextview = (TextView) itemView.findViewById(R.id.categoryTypeTextview);
            viewAllButton = (Button) itemView.findViewById(R.id.viewAllButton);
        }
    }
}

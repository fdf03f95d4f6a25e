/*
 * Binds one row of posters, a single MovieList, into a RecyclerView: each item shows its poster
 * through Picasso and its title. The adapter also knows its row index in the outer list of rows.
 * When a poster is tapped it uses that index and the outer list's size to store the matching
 * category in SharedInstance, then opens MovieDetailActivity_ with the tapped item's id and title.
 */
package com.teldetra.v2team.themoviedb.Adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.teldetra.v2team.themoviedb.Activity.MovieDetailActivity_;
import com.teldetra.v2team.themoviedb.Model.MovieList;
import com.teldetra.v2team.themoviedb.R;
import com.teldetra.v2team.themoviedb.Utils.SharedInstance;

import java.util.ArrayList;

public class InnerRecyclerViewAdapter extends RecyclerView.Adapter<InnerRecyclerViewAdapter.ViewHolder> {

    private MovieList movieList;
    private Context context;
    Resources resources;
    /**
     * Index of this row in outerMovieList, not of an item; onBindViewHolder's parameter of the
     * same name is the item index and hides this field there.
     */
    int position;
    /**
     * Only its size is read, to tell the six-row mixed, four-row movie and two-row TV lists apart.
     */
    private final ArrayList<MovieList> outerMovieList;

    public InnerRecyclerViewAdapter(Context applicationContext, MovieList movieList, int position,final ArrayList<MovieList> outerMovieList ) {
        this.movieList = movieList;
        context = applicationContext;
        resources = context.getResources();
        this.position = position;
        this.outerMovieList =outerMovieList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recyclerview_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // With no poster path nothing is loaded into the image view. The placeholder uses
        // Context.getDrawable, which needs API 21, so older devices load with no placeholder.
        if (movieList.getResults().get(position).getPosterPath() != null)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Picasso.with(context).load(movieList.getResults().get(position).getPosterPath().toString()).placeholder(context.getDrawable(R.drawable.loading_apple)).into(holder.imageView);
            } else {
                Picasso.with(context).load(movieList.getResults().get(position).getPosterPath().toString()).into(holder.imageView);
            }
        // A movie has a title and a TV show a name; the other one is empty.
        holder.movieTitle.setText(movieList.getResults().get(position).getName() + movieList.getResults().get(position).getTitle());

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        return movieList != null ? movieList.getResults().size() : 0;
    }


    /**
     * An inner class, so it reads the adapter's row index, lists and context directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView movieTitle;
        public ImageView imageView;
        public View layout;

        public ViewHolder(View v) {
            super(v);
            layout = v;
            movieTitle = (TextView) v.findViewById(R.id.movieTitle);
            imageView = (ImageView) v.findViewById(R.id.imageViewRecyclerViewItem);
            // Only the poster is clickable; the title text has no listener.
            imageView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Example: in the two-row TV list a tap in row 1 falls to the last branch and stores
            // Top Rated TV Shows, while the same row index in the mixed list stores top rated
            // movies.
            if(outerMovieList.size() == 6)
            {
                switch (position) {
                    case 0:
                        SharedInstance.getInstance().setSelectedCategory(resources.getString(R.string.popular));
                        break;
                    case 1:

                        SharedInstance.getInstance().setSelectedCategory(resources.getString(R.string.top_rated));

                        break;
                    case 2:

                        SharedInstance.getInstance().setSelectedCategory(resources.getString(R.string.upcoming));

                        break;
                    case 3:
                        SharedInstance.getInstance().setSelectedCategory(resources.getString(R.string.now_showing));

                        break;
                   case 4:
                       SharedInstance.getInstance().setSelectedCategory("Popular TV Shows");

                        break;
                   case 5:
                       SharedInstance.getInstance().setSelectedCategory("Top Rated TV Shows");

                        break;

                }
            }
            else  if(outerMovieList.size() == 4)
            {
                switch (position) {
                    case 0:
                        SharedInstance.getInstance().setSelectedCategory(resources.getString(R.string.popular));
                        break;
                    case 1:

                        SharedInstance.getInstance().setSelectedCategory(resources.getString(R.string.top_rated));

                        break;
                    case 2:

                        SharedInstance.getInstance().setSelectedCategory(resources.getString(R.string.upcoming));

                        break;
                    case 3:
                        SharedInstance.getInstance().setSelectedCategory(resources.getString(R.string.now_showing));

                        break;

                }
            }
            else
            {
                switch (position) {
                    case 0:
                        SharedInstance.getInstance().setSelectedCategory("Popular TV Shows");
                        break;
                    case 1:

                        SharedInstance.getInstance().setSelectedCategory("Top Rated TV Shows");

                        break;

                }
            }

            // The category is already stored when the detail activity starts; the id and title
            // come from the item at this holder's current position in the row.
            Intent i = new Intent(context, MovieDetailActivity_.class);
            i.putExtra("movie_id", movieList.getResults().get(getPosition()).getId().toString());
            i.putExtra("movie_title", movieList.getResults().get(getPosition()).getTitle());
            context.startActivity(i);

        }
    }
}

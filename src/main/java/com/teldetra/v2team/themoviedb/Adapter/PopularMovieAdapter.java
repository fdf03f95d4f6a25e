/*
 * Feeds a grid of movie results, turning each Result into a data-bound grid_view_item row with
 * styled text and a Picasso-loaded poster. The list passed in is used as is, so its order and size
 * set the grid's. getView builds the row, sets its fonts, starts the poster load and hands the
 * Result to the binding.
 */
package com.teldetra.v2team.themoviedb.Adapter;

import android.app.Activity;
import android.content.Context;
import android.databinding.BindingAdapter;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.teldetra.v2team.themoviedb.Model.Result;
import com.teldetra.v2team.themoviedb.R;
import com.teldetra.v2team.themoviedb.Utilities.Utilities;
import com.teldetra.v2team.themoviedb.databinding.GridViewItemBinding;

import java.util.List;

public class PopularMovieAdapter extends BaseAdapter {
    List<Result> resultList;
    LayoutInflater inflater;
    Context context;
    /**
     * These three fields are overwritten by each getView call, so they refer to the last row
     * built.
     */
    ImageView imageView;
    TextView movieTitleTV;
    GridViewItemBinding binding;

    public PopularMovieAdapter(Context context, List<Result> resultList) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.resultList = resultList;
    }

    @Override
    public int getCount() {
        return resultList.size();
    }

    @Override
    public Object getItem(int position) {
        return resultList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // getId() must be non-null for every result, because its int value is read directly as the
        // row id.
        return resultList.get(position).getId().intValue();
    }

    /** This helper methode will help to load image from the URL
     *
     * @param context
     * @param imageView
     * @param URL
     */
    @BindingAdapter({"android:src"})
    public static void setImage(Context context, ImageView imageView, String URL) {
        // Picasso fetches the URL asynchronously and sets the image on the view when it arrives.
        Picasso.with(context).load(URL).into(imageView);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        /** Inflate the layout **/
        binding = DataBindingUtil.inflate(inflater, R.layout.grid_view_item, parent, false);
        // Each call inflates a new row through data binding; convertView is not used.
        Result r = resultList.get(position);
        imageView = binding.gridItemImageView;

        /** Setup fonts of the widgets **/
        Utilities.setTypeface(binding.movieTitleTV, context.getResources().getString(R.string.typeface_quicksand_bold), (Activity) context);
        Utilities.setTypeface(binding.voteAverageTV, context.getResources().getString(R.string.typeface_calibri), (Activity) context);
        Utilities.setTypeface(binding.movieDetailTV, context.getResources().getString(R.string.typeface_calibri), (Activity) context);

        /** Check the condition for placeholder **/
        if (resultList.get(position) != null && resultList.get(position).getPosterPath() != null) {

            // Context.getDrawable(int) exists only from API 21, so older devices load the poster
            // without a placeholder.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Picasso.with(context)
                        .load(resultList.get(position).getPosterPath())
                        .placeholder(context.getDrawable(R.drawable.loading_apple))
                        .into(imageView);
            } else {
                Picasso.with(context)
                        .load(resultList.get(position).getPosterPath())
                        .into(imageView);
            }
        }
        // The Result is bound even when its poster path is null, in which case no image load
        // starts for this row.
        binding.setMovieDetail(r);
        return binding.getRoot();
    }

}

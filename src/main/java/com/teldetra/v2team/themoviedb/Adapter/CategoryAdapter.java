/*
 * Fills a grid with category names. Cells are inflated from category_grid_item only when there is
 * no recycled view to reuse. Every cell gets its text set again, so a reused cell never shows a
 * stale name. The adapter keeps the list it was given, not a copy, so later changes to that list
 * change what it reports.
 */
package com.teldetra.v2team.themoviedb.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.teldetra.v2team.themoviedb.R;

import java.util.ArrayList;

/**
 * Grid adapter for CategoryActivity: one cell showing each category name.
 */
public class CategoryAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private final ArrayList<String> categoryList;

    public CategoryAdapter(Context context, ArrayList<String> categoryList) {
        inflater = LayoutInflater.from(context);
        this.categoryList = categoryList;
    }

    @Override
    public int getCount() {
        return categoryList.size();
    }

    @Override
    public Object getItem(int position) {
        return categoryList.get(position);
    }

    /**
     * Positions double as ids, so an id is stable only while the list order is unchanged.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The inflated cell is not attached to parent here; the GridView attaches it. An empty list
     * gives a count of 0, and this method is then never asked for a cell.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null)
            convertView = inflater.inflate(R.layout.category_grid_item, parent, false);
        ((TextView) convertView.findViewById(R.id.categoryNameTV)).setText(categoryList.get(position));
        return convertView;
    }
}

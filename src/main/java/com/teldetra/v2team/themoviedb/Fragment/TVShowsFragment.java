/*
 * Shows the TV shows tab as a vertical list whose rows come from the shared holder's outer TV
 * shows list. onAttach records the activity and sets the title, and onCreateView inflates the
 * layout. afterViews then finds the list in this fragment's own view, sets a vertical layout
 * manager and binds an adapter over the shared list.
 */
package com.teldetra.v2team.themoviedb.Fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.teldetra.v2team.themoviedb.Adapter.OuterRecyclerViewAdapter;
import com.teldetra.v2team.themoviedb.R;
import com.teldetra.v2team.themoviedb.Utils.SharedInstance;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;

@EFragment(R.layout.fragment_tvshows2)
public class TVShowsFragment extends Fragment {

    private Activity activity_;
    private LinearLayoutManager mLayoutManager;
    RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        activity_ = getActivity();
        View rootView = inflater.inflate(R.layout.fragment_tvshows2, container, false);
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity_ = getActivity();
        // The title is set on every attach, so returning to this tab restores "TV Shows".
        activity_.setTitle("TV Shows");
    }

    @AfterViews
    void afterViews() {
        // Looked up in this fragment's own view, as the outgoing tab's list may still be shown.
        recyclerView = (RecyclerView) getView().findViewById(R.id.outerRecyclerView);
        // If the layout has no list with this id, no layout manager or adapter is set and the tab
        // stays empty.
        if (recyclerView != null) {
            mLayoutManager = new LinearLayoutManager(activity_);
            mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(mLayoutManager);
            // The adapter is bound to the shared TV shows list itself, so it shows the holder's
            // data as it stands when rows are drawn.
            OuterRecyclerViewAdapter movieListAdapter = new OuterRecyclerViewAdapter(activity_, SharedInstance.getInstance().getOuterTVShowsList());
            recyclerView.setAdapter(movieListAdapter);
        }
    }
}

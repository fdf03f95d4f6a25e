/*
 * Shows the movies tab as a vertical list of rows taken from the shared holder's outer movie list.
 * onAttach records the activity and sets the title, and onCreateView inflates the layout.
 * afterViews then finds the list in this fragment's own view and binds a vertical layout manager
 * and an adapter over the shared list.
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

@EFragment(R.layout.fragment_movie)
public class MovieFragment extends Fragment {

    private LinearLayoutManager mLayoutManager;
    private Activity activity_;
    RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity_ = getActivity();
        return inflater.inflate(R.layout.fragment_movie, container, false);
    }

    @AfterViews
    void afterViews() {
        // Looked up in this fragment's own view, as the outgoing tab's list may still be shown.
        recyclerView = (RecyclerView) getView().findViewById(R.id.outerRecyclerView);
        // If the layout has no list with this id, the lookup returns null and the tab stays empty.
        if (recyclerView != null) {
            mLayoutManager = new LinearLayoutManager(activity_);
            mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(mLayoutManager);
            // The adapter works over the shared holder's movie list, not over a copy made here.
            OuterRecyclerViewAdapter movieListAdapter = new OuterRecyclerViewAdapter(activity_, SharedInstance.getInstance().getOuterMovieList());
            recyclerView.setAdapter(movieListAdapter);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity_ = getActivity();
        // The title is set on every attach, so switching back to this tab restores "Movies".
        activity_.setTitle("Movies");
    }
}

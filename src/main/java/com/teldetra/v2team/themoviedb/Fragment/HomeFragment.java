/*
 * Shows the home tab as a vertical list whose rows come from the shared holder's mixed outer list.
 * onAttach sets the activity title, and onCreateView records the activity and inflates the layout.
 * Once the views exist, afterViews finds the list in this fragment's view, gives it a vertical
 * layout manager and binds an adapter over the shared list. Change animations are switched off, so
 * updated rows are redrawn in place.
 */
package com.teldetra.v2team.themoviedb.Fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.teldetra.v2team.themoviedb.Adapter.OuterRecyclerViewAdapter;
import com.teldetra.v2team.themoviedb.R;
import com.teldetra.v2team.themoviedb.Utils.SharedInstance;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;

@EFragment(R.layout.fragment_home2)
public class HomeFragment extends Fragment {

    RecyclerView recyclerView;
    Activity activity_;
    private LinearLayoutManager mLayoutManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity_ = getActivity();
        View rootView = inflater.inflate(R.layout.fragment_home2, container, false);
        return rootView;
    }

    @AfterViews
    void afterViews() {
        // activity_ is set in onAttach and again in onCreateView. If it is still null, the lookup
        // is skipped, recyclerView stays null and no adapter is bound.
        if (activity_ != null) {
            // Looks the list up in this fragment's own view: while tabs switch, the outgoing
            // fragment's outerRecyclerView is still in the activity.
            recyclerView = (RecyclerView) getView().findViewById(R.id.outerRecyclerView);
        }
        if (recyclerView != null) {
            mLayoutManager = new LinearLayoutManager(activity_);
            mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(mLayoutManager);
            // The adapter is given the shared list itself, so the rows show whatever that holder's
            // list contains when they are drawn.
            OuterRecyclerViewAdapter movieListAdapter = new OuterRecyclerViewAdapter(activity_, SharedInstance.getInstance().getOuterMixList());
            RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
            // Only SimpleItemAnimator has the change-animation switch. Any other animator is left
            // as it is.
            if (animator instanceof SimpleItemAnimator) {
                ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
            }
            recyclerView.setAdapter(movieListAdapter);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity_ = getActivity();
        // This runs each time the fragment is attached, so the title follows the tab being shown.
        activity_.setTitle("Home");
    }

}

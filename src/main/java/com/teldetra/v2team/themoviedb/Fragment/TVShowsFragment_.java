package com.teldetra.v2team.themoviedb.Fragment;

import android.os.Bundle;
import android.view.View;

public final class TVShowsFragment_
    extends TVShowsFragment
{

    /**
     * The view is in the activity's layout by now, so the @AfterViews method runs here.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        afterViews();
    }

}

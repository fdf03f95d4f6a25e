/*
 * Extends MoviesEvent and fills its dataSource and videoValidations fields from the matching
 * underscore classes for a given Context.
 */
package com.teldetra.v2team.themoviedb.BusinessEvents;

import android.content.Context;

import com.teldetra.v2team.themoviedb.BusinessValidations.PopularVideoValidations_;
import com.teldetra.v2team.themoviedb.Services.DataScource_;

public final class MoviesEvent_
    extends MoviesEvent
{

    private Context context_;

    private MoviesEvent_(Context context) {
        context_ = context;
        init_();
    }

    /**
     * Returns a new instance on every call; nothing is cached.
     */
    public static MoviesEvent_ getInstance_(Context context) {
        return new MoviesEvent_(context);
    }

    private void init_() {
        dataSource = DataScource_.getInstance_(context_);
        videoValidations = PopularVideoValidations_.getInstance_(context_);
    }

    /**
     * Swaps in a new Context and fetches both dependencies again for it.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}

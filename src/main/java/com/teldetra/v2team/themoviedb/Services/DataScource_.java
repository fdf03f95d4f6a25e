/*
 * Supplies the DataScource bean with a RestClient_ built from a Context. getInstance_ creates a
 * new instance on each call, and rebind swaps the Context and replaces the client, dropping any
 * root URL set earlier.
 */
package com.teldetra.v2team.themoviedb.Services;

import android.content.Context;

public final class DataScource_
    extends DataScource
{

    private Context context_;

    private DataScource_(Context context) {
        context_ = context;
        init_();
    }

    public static DataScource_ getInstance_(Context context) {
        return new DataScource_(context);
    }

    private void init_() {
        restClient = new RestClient_(context_);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}

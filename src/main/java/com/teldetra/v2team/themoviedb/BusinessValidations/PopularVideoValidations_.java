/*
 * Subclass that builds the validations bean around an Android Context. getInstance_ makes a new
 * object on each call, and rebind swaps the held context and reruns the empty init_ hook.
 */
package com.teldetra.v2team.themoviedb.BusinessValidations;

import android.content.Context;

public final class PopularVideoValidations_
    extends PopularVideoValidations
{

    private PopularVideoValidations_(Context context) {
        context_ = context;
        init_();
    }

    private Context context_;

    /**
     * Nothing is cached, so two calls give two separate objects.
     */
    public static PopularVideoValidations_ getInstance_(Context context) {
        return new PopularVideoValidations_(context);
    }

    private void init_() {
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}

/*
 * Connects the one data-bound layout to its binding. A view's tag gives the layout id, and that id
 * then gives the binding class. BR ids map to property names through a lookup table. When a
 * layout, tag or id is not known, the result is null or 0, so the caller gets no binding.
 */
package android.databinding;

import android.view.View;

import com.teldetra.v2team.themoviedb.R;
import com.teldetra.v2team.themoviedb.databinding.GridViewItemBinding;

/**
 * Maps the app's one data-bound layout, grid_view_item, to its binding class for DataBindingUtil.
 */
class DataBinderMapper {
    final static int TARGET_MIN_SDK = 16;

    public DataBinderMapper() {
    }

    /**
     * Only grid_view_item gets a binding; any other layout id falls through to null.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.grid_view_item:
                return GridViewItemBinding.bind(view, bindingComponent);
        }
        return null;
    }

    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    /**
     * Gives 0 for any tag other than "layout/grid_view_item_0", null included, since equals is
     * called on the literal.
     */
    int getLayoutId(String tag) {
        if ("layout/grid_view_item_0".equals(tag)) {
            return R.layout.grid_view_item;
        }
        return 0;
    }

    /**
     * The id is used as an index into sKeys. For example, 2 gives "name", while -1 or 8 gives
     * null.
     */
    String convertBrIdToString(int id) {
        if (id < 0 || id >= InnerBrLookup.sKeys.length) {
            return null;
        }
        return InnerBrLookup.sKeys[id];
    }

    private static class InnerBrLookup {
        static String[] sKeys = new String[]{
                "_all",
                "MovieDetail",
                "name",
                "overview",
                "releaseDate",
                "results",
                "title",
                "voteAverage"};
    }
}

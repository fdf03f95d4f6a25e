/*
 * Binds one grid cell layout to a Result item and shows its text fields in four TextViews. The
 * static inflate and bind factories build the binding, and bind rejects any view not tagged as
 * this layout. setMovieDetail, or change events from the observed item, set bits in mDirtyFlags
 * and request a rebind. executeBindings later reads and clears those bits and refreshes only the
 * TextViews whose mask matches. mDirtyFlags is the shared state, and it is always read and written
 * under the instance lock.
 */
package com.teldetra.v2team.themoviedb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldetra.v2team.themoviedb.BR;
import com.teldetra.v2team.themoviedb.Model.Result;
import com.teldetra.v2team.themoviedb.R;

public class GridViewItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the image view is located by its id, at slot 5; the other slots are filled from the
        // binding tags the library puts on views that have expressions.
        sViewsWithIds.put(R.id.gridItemImageView, 5);
    }

    /**
     * Starts with all bits set until the constructor's invalidateAll sets it. Bit meanings: 0x1
     * item replaced, 0x2 name, 0x4 title, 0x8 release date, 0x10 vote average, 0x20 overview, 0x40
     * full refresh.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final ImageView gridItemImageView;
    @NonNull
    private final LinearLayout rootLinearLayout;
    private Result mMovieDetail;
    @NonNull
    public final TextView movieYearTV;
    @NonNull
    public final TextView voteAverageTV;
    @NonNull
    public final TextView movieDetailTV;
    @NonNull
    public final TextView movieTitleTV;

    public GridViewItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the count of observed local fields, matching slot 0 used by updateRegistration
        // and onFieldChange.
        super(bindingComponent, root, 1);
        // Six slots, indexed 0 to 5, hold the root and its five child views found in the inflated
        // tree.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.gridItemImageView = (ImageView) bindings[5];
        this.rootLinearLayout = (LinearLayout) bindings[0];
        // Clears the tags that were used only to locate the views.
        this.rootLinearLayout.setTag(null);
        this.movieDetailTV = (TextView) bindings[4];
        this.movieDetailTV.setTag(null);
        this.movieTitleTV = (TextView) bindings[1];
        this.movieTitleTV.setTag(null);
        this.movieYearTV = (TextView) bindings[2];
        this.movieYearTV.setTag(null);
        this.voteAverageTV = (TextView) bindings[3];
        this.voteAverageTV.setTag(null);
        setRootTag(root);
        // Schedules the first bind so every TextView is filled even before an item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is part of every mask in executeBindings (0x4f, 0x61, 0x51, 0x49), so a full
            // invalidation refreshes all four TextViews.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the lock so flag bits set on another thread are seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Any other id is reported as not set, so the caller can tell the variable does not
            // belong to this layout.
            case BR.MovieDetail:
                // A non-null variable that is not a Result throws ClassCastException here; null is
                // accepted.
                setMovieDetail((Result) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setMovieDetail(@Nullable Result movieDetail) {
        // Registers the new item at local field 0, so its property changes arrive in onFieldChange
        // with localFieldId 0.
        updateRegistration(0, movieDetail);
        this.mMovieDetail = movieDetail;
        synchronized (this) {
            // Bit 0x1 is in every mask, so replacing the item refreshes all four TextViews.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.MovieDetail);
        super.requestRebind();
    }

    @Nullable
    public Result getMovieDetail() {
        return mMovieDetail;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field; any other id is ignored and reported as no
                // change.
                return onChangeMovieDetail((Result) object, fieldId);
        }
        return false;
    }

    /**
     * A true result tells the base class that the change affects this layout and the bindings need
     * to run again.
     */
    private boolean onChangeMovieDetail(Result MovieDetail, int fieldId) {
        // BR._all means the whole observable item changed, so the same bit is set as replacing
        // the item. Every other id sets exactly one bit, and executeBindings masks must stay in
        // step with this mapping.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.name) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.overview) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.releaseDate) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.voteAverage) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset together, so a change that arrives while the views are
        // being updated sets fresh bits and leads to another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String movieDetailOverview = null;
        java.lang.String movieDetailName = null;
        java.lang.Double movieDetailVoteAverage = null;
        java.lang.String movieDetailReleaseDate = null;
        java.lang.String stringValueOfMovieDetailVoteAverage = null;
        java.lang.String movieDetailNameMovieDetailTitle = null;
        java.lang.String movieDetailNameMovieDetailTitleMovieDetailReleaseDate = null;
        com.teldetra.v2team.themoviedb.Model.Result movieDetail = mMovieDetail;
        java.lang.String movieDetailTitle = null;

        // Mask 0x4f covers full refresh, item replaced, name, title and release date. The heading
        // uses plain string concatenation, so null parts appear as the text "null": for example,
        // name null, title "Up" and release date "R" give "nullUpR".
        if ((dirtyFlags & 0x4fL) != 0) {
                if (movieDetail != null) {
                    // read MovieDetail.name + MovieDetail.title + MovieDetail.release_date
                    movieDetailName = movieDetail.getName();
                    movieDetailTitle = movieDetail.getTitle();
                    movieDetailReleaseDate = movieDetail.getReleaseDate();
                }
                // read (MovieDetail.name + MovieDetail.title) + MovieDetail.release_date
                movieDetailNameMovieDetailTitle = (movieDetailName) + (movieDetailTitle);
                // read ((MovieDetail.name + MovieDetail.title) + MovieDetail.release_date)
                movieDetailNameMovieDetailTitleMovieDetailReleaseDate = (movieDetailNameMovieDetailTitle) + (movieDetailReleaseDate);
        }
        // Mask 0x61 covers full refresh, item replaced and overview; a null item leaves the
        // overview null.
        if ((dirtyFlags & 0x61L) != 0) {
                if (movieDetail != null) {
                    // read MovieDetail.overview
                    movieDetailOverview = movieDetail.getOverview();
                }
        }
        // Mask 0x51 covers full refresh, item replaced and vote average; for example, 7.5 becomes
        // "7.5" through Double.toString.
        if ((dirtyFlags & 0x51L) != 0) {
                if (movieDetail != null) {
                    // read MovieDetail.vote_average
                    movieDetailVoteAverage = movieDetail.getVoteAverage();
                }
                // read MovieDetail.vote_average.toString, left null when there is no vote average
                if (movieDetailVoteAverage != null) {
                    stringValueOfMovieDetailVoteAverage = movieDetailVoteAverage.toString();
                }
        }
        // The view updates come after all reads, and each one uses the same mask as the read that
        // fed it.
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.movieDetailTV, movieDetailOverview);
        }
        if ((dirtyFlags & 0x4fL) != 0) {
            TextViewBindingAdapter.setText(this.movieTitleTV, movieDetailNameMovieDetailTitleMovieDetailReleaseDate);
        }
        // 0x49 is a subset of 0x4f, so whenever this runs the release date has already been read
        // in the first block.
        if ((dirtyFlags & 0x49L) != 0) {
            TextViewBindingAdapter.setText(this.movieYearTV, movieDetailReleaseDate);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            TextViewBindingAdapter.setText(this.voteAverageTV, stringValueOfMovieDetailVoteAverage);
        }
    }
    @NonNull
    public static GridViewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GridViewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds the binding for it, which is then cast to
        // this class.
        return (GridViewItemBinding)DataBindingUtil.inflate(inflater, com.teldetra.v2team.themoviedb.R.layout.grid_view_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static GridViewItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GridViewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the layout tag check still runs.
        return bind(inflater.inflate(com.teldetra.v2team.themoviedb.R.layout.grid_view_item, null, false), bindingComponent);
    }
    @NonNull
    public static GridViewItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GridViewItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag is set only on views inflated from this layout; any other view fails with
        // an exception that shows the actual tag.
        if (!"layout/grid_view_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GridViewItemBinding(bindingComponent, view);
    }
}

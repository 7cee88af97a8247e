/*
 * Binds activity_music_icon: mapBindings fills 7 slots (0 = root) from the tagged views and the ids in sViewsWithIds,
 * and the constructor casts them into the base fields. There are no expressions; executeBindings only clears the dirty flag.
 */
package com.hello.music.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hello.music.R;

/**
 * Wraps the inflated music-icon tree so the base class can expose six views: two TextViews, an
 * ImageView, two RecyclerViews and a TitleBar, none of them fed by expressions. Mapping happens
 * once, in the constructor. After that the binding tracks a single dirty bit, which invalidateAll
 * sets and executeBindings clears, so hasPendingBindings is true only between those two calls.
 */
public class ActivityMusicIconBindingImpl extends ActivityMusicIconBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action, 1);
        sViewsWithIds.put(R.id.bgPoint, 2);
        sViewsWithIds.put(R.id.detail_rly, 3);
        sViewsWithIds.put(R.id.point, 4);
        sViewsWithIds.put(R.id.point_rly, 5);
        sViewsWithIds.put(R.id.title, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMusicIconBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityMusicIconBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots. The casts follow the base constructor's parameter order, which
        // here matches slots 1 through 6, and a view of another type at any slot makes
        // construction fail with a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.hjq.bar.TitleBar) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root is absent from sViewsWithIds, so mapBindings located it through its tag; that
        // tag is cleared now that the view is held in a field.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag in use, so a plain assignment marks the whole layout
                // dirty.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no declared variables, any id is accepted and the value discarded.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the entire pass, since no view depends on data.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Concrete binding for activity_class_room_detail. The constructor finds the root and eight
 * id-bearing views in one pass over the tree. It casts each to its declared type, hands them to
 * the parent constructor, then tags the root and marks everything dirty. With no variables or
 * observables, executeBindings has nothing to apply beyond clearing the dirty flag.
 */
package com.hello.music.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hello.music.R;

public class ActivityClassRoomDetailBindingImpl extends ActivityClassRoomDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id is given an array slot from 1 upward, with 0 kept for the root. For example,
        // R.id.tabLayout maps to 7 and is read back as bindings[7] for the tabLayout parameter.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.detailPlayer, 1);
        sViewsWithIds.put(R.id.titleBar, 2);
        sViewsWithIds.put(R.id.content, 3);
        sViewsWithIds.put(R.id.titleTv, 4);
        sViewsWithIds.put(R.id.star1, 5);
        sViewsWithIds.put(R.id.star2, 6);
        sViewsWithIds.put(R.id.tabLayout, 7);
        sViewsWithIds.put(R.id.viewPage, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityClassRoomDetailBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 9 is the eight ids above plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityClassRoomDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices are picked per parameter, which is why they jump around (3, 1, 5, 6 …): the
        // parameters follow field names while the slots follow the order of the map above.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[3]
            , (com.hello.music.ui.widget.MyGsyVideoPlayer) bindings[1]
            , (com.hello.music.ui.widget.StarView) bindings[5]
            , (com.hello.music.ui.widget.StarView) bindings[6]
            , (com.google.android.material.tabs.TabLayout) bindings[7]
            , (com.hjq.bar.TitleBar) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (androidx.viewpager2.widget.ViewPager2) bindings[8]
            );
        // The root must be a ConstraintLayout, or this cast throws ClassCastException.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so a later bind on the same view can return it.
        setRootTag(root);
        // Flags are set to 1 and a rebind is requested, so hasPendingBindings is true until
        // executeBindings clears them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending; with one bit in use, this means an invalidation
            // has not been executed yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variables are declared, so whatever is passed is ignored and true is returned.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed (local field count 0), so a change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The rebind has nothing to set on the views, so it only resets the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Looks up the track and tone text views and the acco and delay checkboxes by id, keeps the
 * BubbleLayout root in a private field and passes the four views to PopupMoreBinding. With no
 * variables or observed fields, rebinding only clears mDirtyFlags, which invalidateAll sets under
 * synchronized(this).
 */
package com.hello.music.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PopupMoreBindingImpl extends PopupMoreBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 4 come from put order; slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.hello.music.R.id.track_view, 1);
        sViewsWithIds.put(com.hello.music.R.id.tone_view, 2);
        sViewsWithIds.put(com.hello.music.R.id.acco_view, 3);
        sViewsWithIds.put(com.hello.music.R.id.delay_cb, 4);
    }
    // views
    @NonNull
    private final com.hello.music.ui.practice.view.BubbleLayout mboundView0;

    public PopupMoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PopupMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base order is accoView, delayCb, toneView, trackView, so slots 3, 4, 2 and 1 are
        // passed in that order.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (com.hello.music.ui.practice.view.BubbleLayout) bindings[0];
        // Clearing the root tag comes before setRootTag, which stores this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is accepted and the value discarded; the result is always true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed is 0, so no field is observed and no change is reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to bind; setting the flags to zero ends the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

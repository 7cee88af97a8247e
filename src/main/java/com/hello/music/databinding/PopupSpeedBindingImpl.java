/*
 * Looks up the sub, nor and add views by id, keeps the BubbleLayout root privately and passes the
 * three views to PopupSpeedBinding. Lacking variables and observed fields, its rebind cycle only
 * sets and clears mDirtyFlags under synchronized(this).
 */
package com.hello.music.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PopupSpeedBindingImpl extends PopupSpeedBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Put order gives sub_view slot 1, nor_view slot 2 and add_view slot 3; the root is slot
        // 0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.hello.music.R.id.sub_view, 1);
        sViewsWithIds.put(com.hello.music.R.id.nor_view, 2);
        sViewsWithIds.put(com.hello.music.R.id.add_view, 3);
    }
    // views
    @NonNull
    private final com.hello.music.ui.practice.view.BubbleLayout mboundView0;

    public PopupSpeedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PopupSpeedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base order is addView, norView, subView, so slots 3, 2 and 1 go in that order;
        // swapping the two ImageView slots would still compile and run but would wire add and sub
        // backwards.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (com.hello.music.ui.practice.view.BubbleLayout) bindings[0];
        // Clears the root tag before setRootTag records this binding on root.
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
            // This is true from construction until executeBindings sets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Finds the start, cancel and end views by id, keeps the BubbleLayout root privately and hands the
 * three text views to PopupLoopBinding. No variables or observed fields exist, so every rebind
 * only resets the mDirtyFlags long, which is guarded by synchronized(this).
 */
package com.hello.music.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PopupLoopBindingImpl extends PopupLoopBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Put order sets the slots: start_view 1, cancel_view 2, end_view 3, with the root in 0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.hello.music.R.id.start_view, 1);
        sViewsWithIds.put(com.hello.music.R.id.cancel_view, 2);
        sViewsWithIds.put(com.hello.music.R.id.end_view, 3);
    }
    // views
    @NonNull
    private final com.hello.music.ui.practice.view.BubbleLayout mboundView0;

    public PopupLoopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PopupLoopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor wants cancel, end, start, so slots 2, 3 and 1 go in that order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (com.hello.music.ui.practice.view.BubbleLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, which executeBindings later completes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Holding the lock keeps this write ordered with the read in hasPendingBindings
                // and the reset in executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, such as the initial all-ones or 1, counts as pending.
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

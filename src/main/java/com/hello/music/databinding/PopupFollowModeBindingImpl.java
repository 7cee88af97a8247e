/*
 * Finds the score text and follow checkbox by id, takes the BubbleLayout root from slot 0 and
 * passes all three to PopupFollowModeBinding. Because it holds no variables or observed fields, it
 * rebinds by just clearing mDirtyFlags, which invalidateAll sets and hasPendingBindings reads
 * under synchronized(this).
 */
package com.hello.music.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PopupFollowModeBindingImpl extends PopupFollowModeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root, so the two ids take slots 1 and 2 of the three-slot array that
        // mapBindings fills.
        sViewsWithIds.put(com.hello.music.R.id.score_text, 1);
        sViewsWithIds.put(com.hello.music.R.id.follow_cb, 2);
    }

    public PopupFollowModeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PopupFollowModeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root doubles as the public bubbleLayout field, so no separate root field is kept
        // here.
        super(bindingComponent, root, 0
            , (com.hello.music.ui.practice.view.BubbleLayout) bindings[0]
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.bubbleLayout.setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags to 1, so hasPendingBindings reports true until executeBindings clears
        // it.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no field change is ever accepted.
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

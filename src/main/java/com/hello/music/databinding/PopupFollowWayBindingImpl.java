/*
 * Looks up the acco radio group and its three buttons by id, keeps the BubbleLayout root in a
 * private field and passes the four views to PopupFollowWayBinding. Having no variables or
 * observed fields, its rebind cycle is just setting and clearing mDirtyFlags under
 * synchronized(this).
 */
package com.hello.music.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PopupFollowWayBindingImpl extends PopupFollowWayBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots follow put order, not argument order: the constructor passes slot 3, acco_both_rb,
        // first.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.hello.music.R.id.acco_group, 1);
        sViewsWithIds.put(com.hello.music.R.id.acco_left_rb, 2);
        sViewsWithIds.put(com.hello.music.R.id.acco_both_rb, 3);
        sViewsWithIds.put(com.hello.music.R.id.acco_right_rb, 4);
    }
    // views
    @NonNull
    private final com.hello.music.ui.practice.view.BubbleLayout mboundView0;

    public PopupFollowWayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 covers the root in slot 0 plus four id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PopupFollowWayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioGroup) bindings[1]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[4]
            );
        this.mboundView0 = (com.hello.music.ui.practice.view.BubbleLayout) bindings[0];
        // Clears the root tag; setRootTag then stores this binding on root so it can be found from
        // the view.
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
        // No variables exist, so the value is dropped and true comes back for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to evaluate; clearing the flags ends the pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

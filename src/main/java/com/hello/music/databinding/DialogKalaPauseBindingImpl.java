/*
 * Binds dialog_kala_pause, which has a LinearLayout root and two buttons and no variables. The
 * public constructor maps the view tree into three slots: 0 for the root, then 1 and 2 for the ids
 * registered in sViewsWithIds. The private constructor casts those slots into the base fields. The
 * only runtime state is a dirty flag. invalidateAll sets it and requests a rebind, executeBindings
 * clears it, and hasPendingBindings reads it under the same lock.
 */
package com.hello.music.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hello.music.R;

public class DialogKalaPauseBindingImpl extends DialogKalaPauseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // restart_btn maps to slot 1 and continue_btn to slot 2. The constructor below depends on
        // these numbers.
        sViewsWithIds.put(R.id.restart_btn, 1);
        sViewsWithIds.put(R.id.continue_btn, 2);
    }
    @NonNull
    private final LinearLayout rootLayout;

    public DialogKalaPauseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus the two button ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogKalaPauseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base parameter order is continueBtn then restartBtn, so slot 2 goes first and slot 1
        // second.
        super(bindingComponent, root, 0
            , (Button) bindings[2]
            , (Button) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The binding starts with the flag at 1, which means a rebind is pending.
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

    @Override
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
        // Clearing the flag is all this method does, because there are no expressions to evaluate
        // for this layout.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds dialog_instrument, which has no variables or observed fields. It resolves the five id'd
 * views once, then only tracks whether a rebind is pending. The public constructor has mapBindings
 * walk the root and fill a six-slot array: index 0 holds the root ConstraintLayout, and indices 1
 * to 5 hold the ids in sViewsWithIds. The private constructor then casts each slot into the base
 * fields. invalidateAll sets the dirty flag and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reads it, each under the same lock.
 */
package com.hello.music.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hello.music.R;

public class DialogInstrumentBindingImpl extends DialogInstrumentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id's number is its slot in the bindings array. For example, reset_view maps to 1,
        // so bindings[1] becomes resetView below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.reset_view, 1);
        sViewsWithIds.put(R.id.title_view, 2);
        sViewsWithIds.put(R.id.close_view, 3);
        sViewsWithIds.put(R.id.category_rv, 4);
        sViewsWithIds.put(R.id.item_rv, 5);
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    public DialogInstrumentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 is one root slot plus the five ids registered above, so it must move in step
        // with that table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogInstrumentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // These casts follow the base constructor's parameter order, not the slot numbers:
        // categoryRv comes first but lives in slot 4, and resetView is fourth but comes from slot
        // 1.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[4]
            , (TextView) bindings[3]
            , (RecyclerView) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Done last, so a new binding reports pending bindings until its first executeBindings
        // runs.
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
        // Clearing to 0 is all the work done here. It makes hasPendingBindings false until
        // invalidateAll sets the flag to 1 again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

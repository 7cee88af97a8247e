/*
 * Binds dialog_keyboard, which has no variables. At construction, mapBindings fills five slots: 0
 * for the root ConstraintLayout, and 1 to 4 for the ids registered in sViewsWithIds. The private
 * constructor then casts those slots into the base fields. From then on, the only state is a dirty
 * flag. invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reads it, all under one lock.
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

public class DialogKeyboardBindingImpl extends DialogKeyboardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // close_view maps to 1, title_view to 2, add_view to 3 and device_rv to 4. These are the
        // indices the private constructor reads.
        sViewsWithIds.put(R.id.close_view, 1);
        sViewsWithIds.put(R.id.title_view, 2);
        sViewsWithIds.put(R.id.add_view, 3);
        sViewsWithIds.put(R.id.device_rv, 4);
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    public DialogKeyboardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: one for the root and four for the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogKeyboardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed in base-parameter order: addView from slot 3, closeView from 1, deviceRv from 4
        // and titleView from 2.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (RecyclerView) bindings[4]
            , (TextView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The constructor leaves the dirty flag at 1 with a rebind requested.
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
        // Resetting to 0 is the whole rebind, because the layout has no bound expressions.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds dialog_introdution, which has no variables. Construction maps the view tree once into a
 * three-slot array: slot 0 is the root ConstraintLayout, and slots 1 and 2 are the ids in
 * sViewsWithIds. The slots are then cast into the base fields. After that, the only state is a
 * dirty flag. invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is nonzero.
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

import com.hello.music.R;

public class DialogIntrodutionBindingImpl extends DialogIntrodutionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // title takes slot 1 and introduction takes slot 2, and the private constructor reads them
        // back by these numbers.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.introduction, 2);
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    public DialogIntrodutionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: one for the root and one for each of the two ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogIntrodutionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor expects introduction before title, so slot 2 is passed first and
        // slot 1 second.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves the flag at 1, so hasPendingBindings is true until the first executeBindings.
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
        // Resets the flag under the same lock that invalidateAll and hasPendingBindings use, so a
        // reader never sees a partly updated value.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

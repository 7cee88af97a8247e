/*
 * Concrete binding for layout_staff_piano. mapBindings fills a two-slot array, with the root
 * ConstraintLayout in slot 0 and the keyboard in slot 1, and the constructor passes them to
 * LayoutStaffPianoBinding. No slot is mapped for the connection-state text, so this class always
 * passes null for connectStateView. With no variables or observed fields, the dirty flag only
 * tracks whether a rebind is pending.
 */
package com.hello.music.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.hello.music.R;

public class LayoutStaffPianoBindingImpl extends LayoutStaffPianoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only keyboard gets a slot, which is why mapBindings is asked for 2 entries.
        sViewsWithIds.put(R.id.keyboard, 1);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutStaffPianoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutStaffPianoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The null first argument leaves connectStateView null for every instance built here, so
        // callers reading it through the base type get null.
        super(bindingComponent, root, 0
            , (android.widget.TextView) null
            , (com.lorberio.miditools.keyboard.PianoKeyBoard) bindings[1]
            );
        // Slot 0 is the root; the base class has no field for it, so it is held here.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 0x1 and requests the first rebind, so hasPendingBindings is true until
        // executeBindings runs.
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
        // Returns true for any id without storing the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting the flag to 0 is all a rebind does here; no expression writes to the views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

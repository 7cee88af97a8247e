/*
 * Binds a popup layout whose root is a ConstraintLayout to ten child views looked up by resource
 * id and hands them to the PopupChangeToneBinding constructor. Construction maps the hierarchy
 * once, tags the root with this binding and marks it dirty. A later rebind only clears the dirty
 * flag, because this binding holds no variables and observes no fields. The mDirtyFlags long, read
 * and written under synchronized(this), is the only state the rebind methods share.
 */
package com.hello.music.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PopupChangeToneBindingLandImpl extends PopupChangeToneBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each child id to its slot in the array mapBindings returns; slot 0 belongs to the
        // root, so the ten ids fill slots 1 to 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.hello.music.R.id.reset_view, 1);
        sViewsWithIds.put(com.hello.music.R.id.title_view, 2);
        sViewsWithIds.put(com.hello.music.R.id.close_view, 3);
        sViewsWithIds.put(com.hello.music.R.id.name_view, 4);
        sViewsWithIds.put(com.hello.music.R.id.author_view, 5);
        sViewsWithIds.put(com.hello.music.R.id.tone_group, 6);
        sViewsWithIds.put(com.hello.music.R.id.rising_view, 7);
        sViewsWithIds.put(com.hello.music.R.id.falling_view, 8);
        sViewsWithIds.put(com.hello.music.R.id.tone_key_view, 9);
        sViewsWithIds.put(com.hello.music.R.id.tone_display_view, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PopupChangeToneBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 sizes that array: the root plus ten id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private PopupChangeToneBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view at that slot, e.g. slot 5 holds author_view as a TextView;
        // a wrong type throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.RadioGroup) bindings[6]
            , (com.hello.music.ui.practice.view.ToneKeyView) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts with all bits set; this sets it to 1 and schedules the first
        // executeBindings.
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

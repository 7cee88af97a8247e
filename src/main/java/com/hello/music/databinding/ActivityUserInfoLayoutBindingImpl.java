/*
 * Binds activity_user_info_layout: mapBindings fills 14 slots (0 = root) from the tagged views and the ids in sViewsWithIds,
 * and the constructor casts them into the base fields. There are no expressions; executeBindings only clears the dirty flag.
 */
package com.hello.music.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hello.music.R;

/**
 * Connects activity_user_info_layout to its typed view fields. It has no variables or observed
 * fields, so mDirtyFlags is its only state.
 */
public class ActivityUserInfoLayoutBindingImpl extends ActivityUserInfoLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings creates no child bindings.
        sIncludes = null;
        // Maps 13 view ids to slots 1 to 13. The size 14 passed to mapBindings covers these slots
        // plus root slot 0, so a new id needs both a new slot and a larger size.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatar, 1);
        sViewsWithIds.put(R.id.avatar_rly, 2);
        sViewsWithIds.put(R.id.gender_lly, 3);
        sViewsWithIds.put(R.id.gender_tv, 4);
        sViewsWithIds.put(R.id.headerLayout, 5);
        sViewsWithIds.put(R.id.iv_back, 6);
        sViewsWithIds.put(R.id.location_edt, 7);
        sViewsWithIds.put(R.id.location_lly, 8);
        sViewsWithIds.put(R.id.nameLly, 9);
        sViewsWithIds.put(R.id.nameTv, 10);
        sViewsWithIds.put(R.id.save, 11);
        sViewsWithIds.put(R.id.titleTv, 12);
        sViewsWithIds.put(R.id.upload_avatar, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityUserInfoLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 14-element array from the view tree in one pass. The private
        // constructor then casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityUserInfoLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here the argument order matches the slot order from 1 to 13. The casts must match the
        // layout: slot 10 (nameTv) is an EditText, while slot 7 (location_edt) is a TextView. A
        // mismatch throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.EditText) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            );
        // The root in slot 0 is a LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag after mapping has used it.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so it can be looked up from that view.
        setRootTag(root);
        // Runs after the field initializer, so the dirty flag becomes 1 and a first rebind is
        // requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The monitor is shared with hasPendingBindings and executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero flag means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable fields exist, so every id is accepted and nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions to evaluate, resetting the flag completes the rebind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

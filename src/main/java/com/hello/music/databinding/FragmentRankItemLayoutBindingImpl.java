/*
 * Builds the rank item binding from an inflated view tree and drives its empty binding cycle.
 * mapBindings fills a 17-slot array: one slot per id in sViewsWithIds, plus the root at slot 0.
 * The private constructor casts the slots into the parent's fields and keeps the root privately as
 * mboundView0. mDirtyFlags, read and written under the instance lock, tracks whether a rebind is
 * pending. The constructor ends by calling invalidateAll, so one pass is always scheduled.
 */
package com.hello.music.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hello.music.R;

public class FragmentRankItemLayoutBindingImpl extends FragmentRankItemLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The slots are grouped by place: place 1 uses slots 1 to 5, place 2 uses 6 to 10, place 3
     * uses 11 to 15, and rankRly is slot 16.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rank1, 1);
        sViewsWithIds.put(R.id.avatar1, 2);
        sViewsWithIds.put(R.id.rank1Name, 3);
        sViewsWithIds.put(R.id.rank1PracticeLayout, 4);
        sViewsWithIds.put(R.id.rank1Tv, 5);
        sViewsWithIds.put(R.id.rank2, 6);
        sViewsWithIds.put(R.id.avatar2, 7);
        sViewsWithIds.put(R.id.rank2Name, 8);
        sViewsWithIds.put(R.id.rank2PracticeLayout, 9);
        sViewsWithIds.put(R.id.rank2Tv, 10);
        sViewsWithIds.put(R.id.rank3, 11);
        sViewsWithIds.put(R.id.avatar3, 12);
        sViewsWithIds.put(R.id.rank3Name, 13);
        sViewsWithIds.put(R.id.rank3PracticeLayout, 14);
        sViewsWithIds.put(R.id.rank3Tv, 15);
        sViewsWithIds.put(R.id.rankRly, 16);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentRankItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentRankItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, which puts the three avatars first:
        // avatar1, avatar2 and avatar3 come from slots 2, 7 and 12, before rank1 from slot 1. A
        // wrong cast throws ClassCastException while the binding is built.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.allen.library.SuperTextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (com.allen.library.SuperTextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[14]
            , (com.allen.library.SuperTextView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks work as pending; requestRebind then schedules
                // executeBindings, which clears it.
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
        // This binding holds no variables, so the id and value are ignored and true is returned
        // for every id.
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

/*
 * Connects the fragment_tab_bar_4 layout, rooted in a ConstraintLayout, to its thirteen typed view
 * fields. The id map gives each child a slot, mapBindings fills a fourteen-slot array from the
 * inflated root, and the private constructor passes the slots to FragmentTabBar4Binding. No view
 * reads the view model, so the dirty flags only track whether a rebind is pending. invalidateAll
 * sets a flag and requests a rebind, and executeBindings clears it.
 */
package com.hello.music.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hello.music.R;

public class FragmentTabBar4BindingImpl extends FragmentTabBar4Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow the order ids are put here, 1 to 13, with slot 0 reserved for the root.
        // Adding an id means raising the count passed to mapBindings.
        sViewsWithIds.put(R.id.searchView, 1);
        sViewsWithIds.put(R.id.refreshLayout, 2);
        sViewsWithIds.put(R.id.banner_layout, 3);
        sViewsWithIds.put(R.id.banner, 4);
        sViewsWithIds.put(R.id.typeRv, 5);
        sViewsWithIds.put(R.id.hotLayout, 6);
        sViewsWithIds.put(R.id.hotTitle, 7);
        sViewsWithIds.put(R.id.moreHotView, 8);
        sViewsWithIds.put(R.id.hotRv, 9);
        sViewsWithIds.put(R.id.newLayout, 10);
        sViewsWithIds.put(R.id.newTitle, 11);
        sViewsWithIds.put(R.id.moreView, 12);
        sViewsWithIds.put(R.id.newRv, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentTabBar4BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the slot count: the root plus thirteen ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentTabBar4BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to the base constructor's alphabetical parameter order, so banner
        // comes from slot 4 and searchView from slot 1. A wrong index throws ClassCastException
        // when the types differ. When the types match, as with the three RecyclerViews, it
        // silently swaps views.
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks bindings pending so the next rebind pass runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Only id 3 reaches setViewModel; other ids return false.
        if (3 == variableId) {
            setViewModel((me.goldze.mvvmhabit.base.BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable me.goldze.mvvmhabit.base.BaseViewModel ViewModel) {
        // Stores the model without a flag or rebind, since no view depends on it.
        this.mViewModel = ViewModel;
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

/*
 * Keeps a ViewPager in step with a ViewPagerViewModel. On rebind it sets up the pager adapter from
 * the model's itemBinding, pageTitles and items, and it hooks onPageSelectedCommand. A four-bit
 * dirty mask records changes, set by setAdapter, by setViewModel and by edits to the observed
 * items list. executeBindings copies and clears that mask, then redoes only the work whose bits
 * are set.
 */
package com.hello.music.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hello.music.R;

public class FragmentViewpagerBindingImpl extends FragmentViewpagerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // tabs is the only view found by id; viewPager fills slot 1 through its binding tag, which
        // the constructor then clears.
        sViewsWithIds.put(R.id.tabs, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentViewpagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentViewpagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observable fields watched: the model's items list at local id 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8L lies inside both masks executeBindings tests, 0xf and 0xc, so a full
                // invalidate reruns the adapter setup and the page hook.
                mDirtyFlags = 0x8L;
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
        if (1 == variableId) {
            setAdapter((com.hello.music.ui.viewpager.adapter.ViewPagerBindingAdapter) variable);
        }
        else if (3 == variableId) {
            setViewModel((com.hello.music.ui.viewpager.vm.ViewPagerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable com.hello.music.ui.viewpager.adapter.ViewPagerBindingAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // The adapter bit 0x2 falls only in mask 0xf, so changing the adapter rebuilds the
            // pager adapter without rewiring the page command.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.hello.music.ui.viewpager.vm.ViewPagerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The model bit 0x4 falls in both masks, so a new model redoes the adapter setup and
            // the page-selected hook.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItems((androidx.databinding.ObservableList<com.hello.music.ui.viewpager.vm.ViewPagerItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.databinding.ObservableList<com.hello.music.ui.viewpager.vm.ViewPagerItemViewModel> ViewModelItems, int fieldId) {
        // Only fieldId 0, a change to the list as a whole, sets bit 0x1. It returns true so the
        // base class schedules a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock, so a setter racing with this pass leaves
        // its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.hello.music.ui.viewpager.adapter.ViewPagerBindingAdapter adapter = mAdapter;
        com.hello.music.ui.viewpager.vm.ViewPagerViewModel viewModel = mViewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnSelectedCommand = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.hello.music.ui.viewpager.vm.ViewPagerItemViewModel> viewModelItemBinding = null;
        me.tatarka.bindingcollectionadapter2.BindingViewPagerAdapter.PageTitles<com.hello.music.ui.viewpager.vm.ViewPagerItemViewModel> viewModelPageTitles = null;
        androidx.databinding.ObservableList<com.hello.music.ui.viewpager.vm.ViewPagerItemViewModel> viewModelItems = null;

        if ((dirtyFlags & 0xfL) != 0) {
                // A null model leaves all three values null, and the pager adapter is then set up
                // with null arguments.
                if (viewModel != null) {
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.itemBinding;
                    // read viewModel.pageTitles
                    viewModelPageTitles = viewModel.pageTitles;
                    // read viewModel.items
                    viewModelItems = viewModel.items;
                }
                // Moves the items-list listener to the current list; with a null list the old
                // listener is only removed.
                updateRegistration(0, viewModelItems);
        }
        if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    // read viewModel.onPageSelectedCommand
                    viewModelOnSelectedCommand = viewModel.onPageSelectedCommand;
                }
        }

        if ((dirtyFlags & 0xfL) != 0) {
            // Example: after only setAdapter the mask is 0x2, so this runs and the page hook below
            // is skipped.
            me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.setAdapter(this.viewPager, viewModelItemBinding, viewModelItems, adapter, viewModelPageTitles);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The two other command arguments are passed as null.
            me.goldze.mvvmhabit.binding.viewadapter.viewpager.ViewAdapter.onScrollChangeCommand(this.viewPager, null, viewModelOnSelectedCommand, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.items
        flag 1 (0x2L): adapter
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}

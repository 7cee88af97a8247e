/*
 * Binds activity_tab_bar to its view tree. mapBindings walks the tree once into a two-slot array:
 * slot 0 is the RelativeLayout root and slot 1 is the navigation_bar view, which goes to the base
 * class. mDirtyFlags, read and written under the instance lock, is the only shared state.
 * invalidateAll sets it, hasPendingBindings tests it and executeBindings clears it, and no view is
 * written during a rebind.
 */
package com.hello.music.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hello.music.R;
import com.hello.music.ui.widget.EasyNavigationBar;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class ActivityTabBarBindingImpl extends ActivityTabBarBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The value 1 is a slot index in the bindings array, not a count; slot 0 is kept for the root.
    sViewsWithIds.put(R.id.navigation_bar, 1);
  }
  @NonNull
  private final RelativeLayout mboundView0;

  /**
   * Starts with all bits set, so the binding reads as pending before the constructor calls
   * invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public ActivityTabBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Size 2 is the root plus one mapped view; adding a mapped id means raising this count.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ActivityTabBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (EasyNavigationBar) bindings[1]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    // Clears the plain tag that mapping read; setRootTag then stores this binding on the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only whether the value is nonzero is ever tested, so any nonzero value marks the binding
        // as pending.
        mDirtyFlags = 2L;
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
    // 3 is the generated variable id of viewModel
    if (3 == variableId) {
      setViewModel((BaseViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable BaseViewModel ViewModel) {
    // Only stores the reference: no dirty bit is set and no rebind is requested.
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
}

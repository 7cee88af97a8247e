/*
 * Implements the rank-layout binding by locating its six views once at construction and then
 * keeping only a dirty flag, because no variable or observable field is bound. The constructor
 * runs invalidateAll, which marks the binding dirty and requests a rebind. The later
 * executeBindings pass simply clears the flag.
 */
package com.hello.music.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hello.music.R;

public class ActivityRankLayoutBindingImpl extends ActivityRankLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  static {
      sIncludes = null;
      // Each id maps to a slot in the bindings array. Slot 0 is left for the top ConstraintLayout,
      // so mapBindings is asked for 6 slots.
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.title, 1);
      sViewsWithIds.put(R.id.back, 2);
      sViewsWithIds.put(R.id.musicName, 3);
      sViewsWithIds.put(R.id.tabLayout, 4);
      sViewsWithIds.put(R.id.viewPage, 5);
  }

  public ActivityRankLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ActivityRankLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
      // The slot indices follow the table above, not the parameter order. For example, back is in
      // slot 2 and title is in slot 1.
      super(bindingComponent, root, 0
          , (android.widget.ImageView) bindings[2]
          , (android.widget.TextView) bindings[3]
          , (com.google.android.material.tabs.TabLayout) bindings[4]
          , (android.widget.TextView) bindings[1]
          , (androidx.viewpager2.widget.ViewPager2) bindings[5]
          );
      this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
      // Clears the tag on the top view, then setRootTag records this binding on root, so a later
      // lookup of root finds this binding.
      this.mboundView0.setTag(null);
      setRootTag(root);
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets a single dirty bit. hasPendingBindings then reports true until executeBindings
        // resets the flags to 0.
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
      // Stores nothing and returns true for any variableId.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // _localFieldCount is 0, so there are no observed fields whose changes would trigger a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Only clears the flags, because there are no expressions to evaluate. All access to
        // mDirtyFlags is synchronized on this.
        mDirtyFlags = 0;
    }
  }
}

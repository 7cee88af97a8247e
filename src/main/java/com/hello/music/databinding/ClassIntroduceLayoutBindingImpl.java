/*
 * Binds class_introduce_layout to its view tree. mapBindings fills two slots: the ConstraintLayout
 * root in slot 0 and the content TextView in slot 1, which goes to the base class. mDirtyFlags,
 * guarded by the instance lock, marks a pending rebind. Because the layout has no expressions,
 * executeBindings only resets it to zero.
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

public class ClassIntroduceLayoutBindingImpl extends ClassIntroduceLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The value 1 is the array slot, not a count; slot 0 is the root.
    sViewsWithIds.put(R.id.content, 1);
  }
  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * All bits set means the binding counts as pending from the moment the field is initialised.
   */
  private long mDirtyFlags = -1L;

  public ClassIntroduceLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Size 2 is the root plus content; a new mapped id needs a larger count.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ClassIntroduceLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the plain tag used during mapping before setRootTag stores this binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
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
      // Accepts every id and stores nothing, since no variables exist here.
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
}

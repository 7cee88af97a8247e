/*
 * Binds activity_video_layout to its view tree. mapBindings fills a twelve-slot array with the
 * ConstraintLayout root in slot 0 and eleven id-mapped views in slots 1 to 11. The constructor
 * then casts the views into the base class's named fields. The layout declares no variables or
 * expressions, so the dirty flag only records whether a rebind is pending and executeBindings
 * simply clears it.
 */
package com.hello.music.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hello.music.R;
import com.shuyu.gsyvideoplayer.video.ListGSYVideoPlayer;

public class ActivityVideoLayoutBindingImpl extends ActivityVideoLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Each value is a slot index: for example, R.id.like maps to 9, so bindings[9] is cast to
    // TextView and becomes the like field.
    sViewsWithIds.put(R.id.detailPlayer, 1);
    sViewsWithIds.put(R.id.touch, 2);
    sViewsWithIds.put(R.id.backIv, 3);
    sViewsWithIds.put(R.id.commentAction, 4);
    sViewsWithIds.put(R.id.content, 5);
    sViewsWithIds.put(R.id.nameTv, 6);
    sViewsWithIds.put(R.id.share, 7);
    sViewsWithIds.put(R.id.comment, 8);
    sViewsWithIds.put(R.id.like, 9);
    sViewsWithIds.put(R.id.avatar, 10);
    sViewsWithIds.put(R.id.focus, 11);
  }
  @NonNull
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ActivityVideoLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Twelve equals the root slot plus the eleven entries above; a new mapped id needs both a new
    // entry and a larger count.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private ActivityVideoLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments are in field-name order, so the indices jump around: avatar is bindings[10],
    // backIv is bindings[3], and touch ends the list with bindings[2].
    super(bindingComponent, root, 0
        , (ImageView) bindings[10]
        , (ImageView) bindings[3]
        , (TextView) bindings[8]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (ListGSYVideoPlayer) bindings[1]
        , (ImageView) bindings[11]
        , (TextView) bindings[9]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        , (ImageView) bindings[2]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root so later lookups of the same view return this instance.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value counts as pending in hasPendingBindings; requestRebind then schedules
        // executeBindings to clear it.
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
    // Returns true for every id without storing anything, since this class has no variable fields.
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
}

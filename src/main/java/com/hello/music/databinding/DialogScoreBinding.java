/*
 * Typed access to the views of the dialog_score layout; inflate builds it, bind wraps a built tree.
 */
package com.hello.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hello.music.R;

/**
 * Exposes a TextView and a LinearLayout from dialog_score as final fields; the statics build or
 * recover the concrete object through DataBindingUtil.
 */
public abstract class DialogScoreBinding extends ViewDataBinding {
  @NonNull
  public final TextView againBtn;

  @NonNull
  public final LinearLayout starLayout;

  /**
   * Parameters come in name order, againBtn before starLayout, which is not the slot order the
   * subclass reads them in.
   */
  protected DialogScoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView againBtn,
      LinearLayout starLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.againBtn = againBtn;
    this.starLayout = starLayout;
  }
  @NonNull
  public static DialogScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates dialog_score; with attachToRoot true the tree joins root, with false root only
    // shapes the layout params.
    return ViewDataBinding.<DialogScoreBinding>inflateInternal(inflater, R.layout.dialog_score, root, attachToRoot, component);
  }

  @NonNull
  public static DialogScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned root has no parent until the caller adds it.
    return ViewDataBinding.<DialogScoreBinding>inflateInternal(inflater, R.layout.dialog_score, null, false, component);
  }

  public static DialogScoreBinding bind(@NonNull View view) {
    // For a view already inflated from dialog_score.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogScoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class; the cast holds only when view comes from
    // dialog_score.
    return (DialogScoreBinding)bind(component, view, R.layout.dialog_score);
  }
}

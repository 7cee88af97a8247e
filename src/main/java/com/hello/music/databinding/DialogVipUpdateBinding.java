/*
 * Typed access to the views of the dialog_vip_update layout; inflate builds it, bind wraps a built tree.
 */
package com.hello.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hello.music.R;

/**
 * Exposes five views of dialog_vip_update, three TextViews and two ImageViews, as final fields;
 * the statics build or recover the concrete object through DataBindingUtil.
 */
public abstract class DialogVipUpdateBinding extends ViewDataBinding {
  @NonNull
  public final TextView authorView;

  /**
   * Filled from slot 1 (iv_close), the first id the subclass registers, though it is the second
   * parameter.
   */
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView scoreIconView;

  @NonNull
  public final TextView scoreView;

  @NonNull
  public final TextView sureView;

  /**
   * Parameters are in name order (author, close, score icon, score, sure), which differs from the
   * slot order the subclass assigns.
   */
  protected DialogVipUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView authorView,
      ImageView ivClose,
      ImageView scoreIconView,
      TextView scoreView,
      TextView sureView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authorView = authorView;
    this.ivClose = ivClose;
    this.scoreIconView = scoreIconView;
    this.scoreView = scoreView;
    this.sureView = sureView;
  }
  @NonNull
  public static DialogVipUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogVipUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates dialog_vip_update; true for attachToRoot adds the tree to root, false only takes
    // root's layout params.
    return ViewDataBinding.<DialogVipUpdateBinding>inflateInternal(inflater, R.layout.dialog_vip_update, root, attachToRoot, component);
  }

  @NonNull
  public static DialogVipUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, no attach, default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogVipUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned root stays detached until the caller adds it.
    return ViewDataBinding.<DialogVipUpdateBinding>inflateInternal(inflater, R.layout.dialog_vip_update, null, false, component);
  }

  public static DialogVipUpdateBinding bind(@NonNull View view) {
    // For a view already inflated from dialog_vip_update.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogVipUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class; the cast holds only for a view from
    // dialog_vip_update.
    return (DialogVipUpdateBinding)bind(component, view, R.layout.dialog_vip_update);
  }
}

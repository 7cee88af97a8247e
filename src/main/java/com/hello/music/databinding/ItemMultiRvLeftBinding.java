/*
 * Typed access to the views of the item_multi_rv_left layout; inflate builds it, bind wraps a built tree.
 */
package com.hello.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hello.music.R;

/**
 * Abstract type with no view fields. Its static helpers end in inflateInternal or the
 * ViewDataBinding bind with R.layout.item_multi_rv_left.
 */
public abstract class ItemMultiRvLeftBinding extends ViewDataBinding {
  /**
   * Keeps only the root. _localFieldCount tells the base how many observable fields to track.
   */
  protected ItemMultiRvLeftBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
  @NonNull
  public static ItemMultiRvLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which is null until one is set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMultiRvLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is forwarded as an untyped Object. If attachToRoot is true, the inflated tree
    // is added to root.
    return ViewDataBinding.<ItemMultiRvLeftBinding>inflateInternal(inflater, R.layout.item_multi_rv_left, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMultiRvLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMultiRvLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the root has no parent layout params, and the caller must add
    // it to a container.
    return ViewDataBinding.<ItemMultiRvLeftBinding>inflateInternal(inflater, R.layout.item_multi_rv_left, null, false, component);
  }

  public static ItemMultiRvLeftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMultiRvLeftBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated item_multi_rv_left tree and casts the binding to this type.
    return (ItemMultiRvLeftBinding)bind(component, view, R.layout.item_multi_rv_left);
  }
}

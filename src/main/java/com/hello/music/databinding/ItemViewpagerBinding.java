/*
 * Typed access to the views of the item_viewpager layout; inflate builds it, bind wraps a built tree.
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
 * Exposes no typed view fields, because ItemViewpagerBindingImpl passes a null id table to
 * mapBindings. Callers reach the layout only through getRoot().
 */
public abstract class ItemViewpagerBinding extends ViewDataBinding {
  /**
   * Protected, so instances come from the static inflate and bind methods.
   * ItemViewpagerBindingImpl calls it with a local field count of 0, since the layout observes no
   * fields.
   */
  protected ItemViewpagerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
  /**
   * With attachToRoot true, the inflated tree is added to root. With false, root only supplies
   * LayoutParams for the new top view, and the caller must add it later.
   */
  @NonNull
  public static ItemViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemViewpagerBinding>inflateInternal(inflater, R.layout.item_viewpager, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and no attaching, so the top view has no LayoutParams until a
   * caller adds it to a container.
   */
  @NonNull
  public static ItemViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemViewpagerBinding>inflateInternal(inflater, R.layout.item_viewpager, null, false, component);
  }

  /**
   * The view must be the top view of an already inflated item_viewpager tree. The result comes
   * from a cast of the generic bind.
   */
  public static ItemViewpagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemViewpagerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemViewpagerBinding)bind(component, view, R.layout.item_viewpager);
  }
}

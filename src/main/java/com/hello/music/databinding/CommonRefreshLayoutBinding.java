/*
 * Typed access to the views of the common_refresh_layout layout; inflate builds it, bind wraps a built tree.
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
 * Base type for the common_refresh_layout binding. It exposes no view fields, so its views are
 * reached through getRoot().
 */
public abstract class CommonRefreshLayoutBinding extends ViewDataBinding {
  /**
   * The count passed on is the number of observed fields; the subclass shown here uses 0.
   */
  protected CommonRefreshLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
  @NonNull
  public static CommonRefreshLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent. When attachToRoot is false, the parent only
    // provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonRefreshLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.common_refresh_layout and returns its binding, typed
    // through the generic argument.
    return ViewDataBinding.<CommonRefreshLayoutBinding>inflateInternal(inflater, R.layout.common_refresh_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CommonRefreshLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent, so this calls the overload below, which passes null and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonRefreshLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root gets no container layout parameters and is not attached.
    return ViewDataBinding.<CommonRefreshLayoutBinding>inflateInternal(inflater, R.layout.common_refresh_layout, null, false, component);
  }

  public static CommonRefreshLayoutBinding bind(@NonNull View view) {
    // Wraps an existing view tree from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonRefreshLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds against R.layout.common_refresh_layout and narrows the result to this type.
    return (CommonRefreshLayoutBinding)bind(component, view, R.layout.common_refresh_layout);
  }
}

/*
 * Typed access to the views of the common_title_layout layout; inflate builds it, bind wraps a built tree.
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
 * Base type for the common_title_layout binding. It declares no view fields, so callers use
 * getRoot() for its views.
 */
public abstract class CommonTitleLayoutBinding extends ViewDataBinding {
  /**
   * The count passed on is the number of observed fields; the subclass shown here passes 0.
   */
  protected CommonTitleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
  @NonNull
  public static CommonTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent. When attachToRoot is false, root only lends
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.common_title_layout and returns the matching binding,
    // typed through the generic argument.
    return ViewDataBinding.<CommonTitleLayoutBinding>inflateInternal(inflater, R.layout.common_title_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CommonTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent, so this calls the overload below, which passes null and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root gets no container layout parameters and stays unattached.
    return ViewDataBinding.<CommonTitleLayoutBinding>inflateInternal(inflater, R.layout.common_title_layout, null, false, component);
  }

  public static CommonTitleLayoutBinding bind(@NonNull View view) {
    // Wraps a view tree already built from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonTitleLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds against R.layout.common_title_layout and narrows the result to this type.
    return (CommonTitleLayoutBinding)bind(component, view, R.layout.common_title_layout);
  }
}

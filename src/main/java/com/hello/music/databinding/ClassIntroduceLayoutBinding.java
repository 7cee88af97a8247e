/*
 * Provides the typed handle for class_introduce_layout, which exposes a single non-null TextView
 * named content. The inflate overloads create the tree from R.layout.class_introduce_layout, and
 * bind wraps an existing tree. The overloads without a component argument pass DataBindingUtil's
 * default component to the deprecated overloads, which make the ViewDataBinding call. No variables
 * are declared, so text reaches the view only through the content field.
 */
package com.hello.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hello.music.R;

public abstract class ClassIntroduceLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView content;

  /**
   * The subclass passes the TextView it found by id in the inflated tree.
   */
  protected ClassIntroduceLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
  }

  @NonNull
  public static ClassIntroduceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClassIntroduceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters.
    return ViewDataBinding.<ClassIntroduceLayoutBinding>inflateInternal(inflater, R.layout.class_introduce_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ClassIntroduceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClassIntroduceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned tree has no parent until the caller adds it.
    return ViewDataBinding.<ClassIntroduceLayoutBinding>inflateInternal(inflater, R.layout.class_introduce_layout, null, false, component);
  }

  public static ClassIntroduceLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ClassIntroduceLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup is keyed by class_introduce_layout.
    return (ClassIntroduceLayoutBinding)bind(component, view, R.layout.class_introduce_layout);
  }
}

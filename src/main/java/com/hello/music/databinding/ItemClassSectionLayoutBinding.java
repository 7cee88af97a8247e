/*
 * Typed access to the views of the item_class_section_layout layout; inflate builds it, bind wraps a built tree.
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

/**
 * Abstract type that callers hold. The subclass fills titleTv, and the static helpers below all
 * resolve to inflateInternal or the ViewDataBinding bind with R.layout.item_class_section_layout.
 */
public abstract class ItemClassSectionLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleTv;

  /**
   * titleTv arrives already found by the subclass. _localFieldCount is the number of observable
   * fields the base class tracks.
   */
  protected ItemClassSectionLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleTv = titleTv;
  }
  @NonNull
  public static ItemClassSectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemClassSectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root as it is built; the component
    // is handed through as an untyped Object.
    return ViewDataBinding.<ItemClassSectionLayoutBinding>inflateInternal(inflater, R.layout.item_class_section_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemClassSectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemClassSectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false give a detached root with no parent-derived layout
    // params, so the caller must attach it.
    return ViewDataBinding.<ItemClassSectionLayoutBinding>inflateInternal(inflater, R.layout.item_class_section_layout, null, false, component);
  }

  public static ItemClassSectionLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemClassSectionLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view tree already inflated from item_class_section_layout and casts the result to
    // this type.
    return (ItemClassSectionLayoutBinding)bind(component, view, R.layout.item_class_section_layout);
  }
}

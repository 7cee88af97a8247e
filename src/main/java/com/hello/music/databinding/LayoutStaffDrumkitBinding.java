/*
 * Gives typed access to the single DrumKitView of layout_staff_drumkit, exposed as the keyboard
 * field. The static inflate overloads inflate that layout, and bind wraps an existing view. Both
 * return a concrete subclass that supplies the view through the protected constructor.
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
import com.hello.music.ui.practice.view.DrumKitView;

public abstract class LayoutStaffDrumkitBinding extends ViewDataBinding {
  @NonNull
  public final DrumKitView keyboard;

  /**
   * Subclasses pass the DrumKitView they found in the inflated tree; the field is final, so it
   * cannot be swapped later.
   */
  protected LayoutStaffDrumkitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrumKitView keyboard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.keyboard = keyboard;
  }

  @NonNull
  public static LayoutStaffDrumkitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutStaffDrumkitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is passed through unchanged; the non-deprecated overloads supply
    // DataBindingUtil.getDefaultComponent() instead.
    return ViewDataBinding.<LayoutStaffDrumkitBinding>inflateInternal(inflater, R.layout.layout_staff_drumkit, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutStaffDrumkitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutStaffDrumkitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and no attach, so the caller must add getRoot() to a view hierarchy
    // itself.
    return ViewDataBinding.<LayoutStaffDrumkitBinding>inflateInternal(inflater, R.layout.layout_staff_drumkit, null, false, component);
  }

  public static LayoutStaffDrumkitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutStaffDrumkitBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from layout_staff_drumkit.
    return (LayoutStaffDrumkitBinding)bind(component, view, R.layout.layout_staff_drumkit);
  }
}

/*
 * Typed access to the views of the activity_connect_state layout; inflate builds it, bind wraps a built tree.
 */
package com.hello.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hello.music.R;

/**
 * The Impl subclass finds the views and the nested binding and passes them to the protected
 * constructor. Callers use inflate or bind.
 */
public abstract class ActivityConnectStateBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTimbre;

  @NonNull
  public final TextView keyText;

  /**
   * This is the binding of the included layout_connect_state, not a View. Its views are reached
   * through it, and the Impl observes it as field 0.
   */
  @NonNull
  public final LayoutConnectStateBinding stateLayout;

  @NonNull
  public final TextView titleText;

  /**
   * The Impl passes 1 as _localFieldCount for the included binding. Parameters arrive in the order
   * the Impl casts them.
   */
  protected ActivityConnectStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container,
      ImageView ivBack,
      ImageView ivTimbre,
      TextView keyText,
      LayoutConnectStateBinding stateLayout,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivBack = ivBack;
    this.ivTimbre = ivTimbre;
    this.keyText = keyText;
    this.stateLayout = stateLayout;
    this.titleText = titleText;
  }
  @NonNull
  public static ActivityConnectStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This passes DataBindingUtil's default component, which is null unless one is set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConnectStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_connect_state and builds the registered binding class,
    // including the nested stateLayout binding. A non-null root supplies layout params even
    // without attaching.
    return ViewDataBinding.<ActivityConnectStateBinding>inflateInternal(inflater, R.layout.activity_connect_state, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityConnectStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConnectStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout_* attributes are ignored at inflation.
    return ViewDataBinding.<ActivityConnectStateBinding>inflateInternal(inflater, R.layout.activity_connect_state, null, false, component);
  }

  public static ActivityConnectStateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityConnectStateBinding bind(@NonNull View view, @Nullable Object component) {
    // The existing tree must be an activity_connect_state root. The registered binding is built
    // over it without inflating, and the result is cast to this type.
    return (ActivityConnectStateBinding)bind(component, view, R.layout.activity_connect_state);
  }
}

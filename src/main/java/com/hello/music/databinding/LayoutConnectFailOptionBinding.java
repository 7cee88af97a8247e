/*
 * Typed access to the views of the layout_connect_fail_option layout; inflate builds it, bind wraps a built tree.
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

public abstract class LayoutConnectFailOptionBinding extends ViewDataBinding {
  /**
   * Both fields are assigned once in the constructor and keep pointing at the same views.
   */
  @NonNull
  public final TextView connectBtn;

  @NonNull
  public final TextView mallText;

  /**
   * Takes connectBtn before mallText, in alphabetical order. The subclass passes slots 1 and 2 to
   * match its id table.
   */
  protected LayoutConnectFailOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView connectBtn,
      TextView mallText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.connectBtn = connectBtn;
    this.mallText = mallText;
  }
  /**
   * When attachToRoot is false, root only provides LayoutParams for the new top view. When it is
   * true, the tree is also added to root.
   */
  @NonNull
  public static LayoutConnectFailOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutConnectFailOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutConnectFailOptionBinding>inflateInternal(inflater, R.layout.layout_connect_fail_option, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the top view is created without LayoutParams until it is added to a
   * container.
   */
  @NonNull
  public static LayoutConnectFailOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutConnectFailOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutConnectFailOptionBinding>inflateInternal(inflater, R.layout.layout_connect_fail_option, null, false, component);
  }

  /**
   * Expects the top view of an inflated layout_connect_fail_option tree. The generic result is
   * cast to this type.
   */
  public static LayoutConnectFailOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutConnectFailOptionBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutConnectFailOptionBinding)bind(component, view, R.layout.layout_connect_fail_option);
  }
}

/*
 * Typed access to the views of the layout_connect_state layout; inflate builds it, bind wraps a built tree.
 */
package com.hello.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hello.music.R;

public abstract class LayoutConnectStateBinding extends ViewDataBinding {
  /**
   * All four fields are set once by the constructor and never reassigned.
   */
  @NonNull
  public final TextView msgText;

  /**
   * rootLayout is the top view itself: the subclass passes slot 0, the root found by mapBindings,
   * into this field.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * stateImage and the two TextViews are plain views. Callers set image and text directly, since
   * the binding has no expressions.
   */
  @NonNull
  public final ImageView stateImage;

  @NonNull
  public final TextView stateText;

  /**
   * Parameters follow alphabetical field order (msgText, rootLayout, stateImage, stateText). The
   * subclass must map each slot to the matching position.
   */
  protected LayoutConnectStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView msgText,
      LinearLayout rootLayout,
      ImageView stateImage,
      TextView stateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.msgText = msgText;
    this.rootLayout = rootLayout;
    this.stateImage = stateImage;
    this.stateText = stateText;
  }
  /**
   * attachToRoot chooses whether root also adopts the new tree. Either way, root provides its
   * LayoutParams.
   */
  @NonNull
  public static LayoutConnectStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutConnectStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutConnectStateBinding>inflateInternal(inflater, R.layout.layout_connect_state, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the top view lacks LayoutParams until it is added somewhere.
   */
  @NonNull
  public static LayoutConnectStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutConnectStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutConnectStateBinding>inflateInternal(inflater, R.layout.layout_connect_state, null, false, component);
  }

  /**
   * The view must be the top of an inflated layout_connect_state tree. The generic binding is cast
   * to this type.
   */
  public static LayoutConnectStateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutConnectStateBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutConnectStateBinding)bind(component, view, R.layout.layout_connect_state);
  }
}

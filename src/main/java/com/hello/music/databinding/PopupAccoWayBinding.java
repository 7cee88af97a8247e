/*
 * Typed access to the views of the popup_acco_way layout; inflate builds it, bind wraps a built tree.
 */
package com.hello.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hello.music.R;

/**
 * Abstract base that holds the two radio buttons; the Impl subclass supplies them from the slots
 * that mapBindings fills.
 */
public abstract class PopupAccoWayBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton accoLeftRb;

  @NonNull
  public final RadioButton accoRightRb;

  protected PopupAccoWayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton accoLeftRb,
      RadioButton accoRightRb) {
    // _localFieldCount is passed straight through; the Impl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.accoLeftRb = accoLeftRb;
    this.accoRightRb = accoRightRb;
  }
  /**
   * Uses the default binding component. When attachToRoot is true the new view is added to root;
   * root otherwise only provides layout params.
   */
  @NonNull
  public static PopupAccoWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupAccoWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.popup_acco_way and returns the binding created for it,
    // typed by the generic argument.
    return ViewDataBinding.<PopupAccoWayBinding>inflateInternal(inflater, R.layout.popup_acco_way, root, attachToRoot, component);
  }

  @NonNull
  public static PopupAccoWayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupAccoWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the view is not attached and gets no layout params from a
    // parent.
    return ViewDataBinding.<PopupAccoWayBinding>inflateInternal(inflater, R.layout.popup_acco_way, null, false, component);
  }

  /**
   * view must be the root of an inflated popup_acco_way tree.
   */
  public static PopupAccoWayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupAccoWayBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by the popup_acco_way layout id and casts it to this type.
    return (PopupAccoWayBinding)bind(component, view, R.layout.popup_acco_way);
  }
}

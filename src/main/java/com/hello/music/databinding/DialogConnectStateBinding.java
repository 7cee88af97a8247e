/*
 * Typed access to the views of the dialog_connect_state layout; inflate builds it, bind wraps a built tree.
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
 * Base type for the dialog_connect_state binding. It exposes one typed view, knowBtn, alongside
 * getRoot().
 */
public abstract class DialogConnectStateBinding extends ViewDataBinding {
  @NonNull
  public final TextView knowBtn;

  /**
   * The subclass passes the TextView it maps from the layout; _localFieldCount is its number of
   * observed fields.
   */
  protected DialogConnectStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView knowBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    // Assigned after super, so the field exists as soon as construction finishes.
    this.knowBtn = knowBtn;
  }
  @NonNull
  public static DialogConnectStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent. When attachToRoot is false, the parent only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogConnectStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.dialog_connect_state and returns its binding, typed
    // through the generic argument.
    return ViewDataBinding.<DialogConnectStateBinding>inflateInternal(inflater, R.layout.dialog_connect_state, root, attachToRoot, component);
  }

  @NonNull
  public static DialogConnectStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent, so this calls the overload below, which passes null and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogConnectStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root gets no container layout parameters and is not attached.
    return ViewDataBinding.<DialogConnectStateBinding>inflateInternal(inflater, R.layout.dialog_connect_state, null, false, component);
  }

  public static DialogConnectStateBinding bind(@NonNull View view) {
    // Wraps an existing view tree from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogConnectStateBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds against R.layout.dialog_connect_state and narrows the result to this type, giving
    // access to knowBtn.
    return (DialogConnectStateBinding)bind(component, view, R.layout.dialog_connect_state);
  }
}

/*
 * Gives typed access to the two buttons of the dialog_kala_pause layout, continueBtn and
 * restartBtn. The inflate overloads build that layout, and bind wraps a view that is already
 * inflated. Each path passes R.layout.dialog_kala_pause to ViewDataBinding, which creates the
 * concrete subclass. The overloads without a component use DataBindingUtil's default one and
 * forward to the deprecated forms that take it.
 */
package com.hello.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hello.music.R;

public abstract class DialogKalaPauseBinding extends ViewDataBinding {
  @NonNull
  public final Button continueBtn;

  @NonNull
  public final Button restartBtn;

  /**
   * After the base constructor records the component, root and field count, the two buttons are
   * stored in final fields. A binding therefore never swaps the buttons it was built with.
   */
  protected DialogKalaPauseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button continueBtn, Button restartBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continueBtn = continueBtn;
    this.restartBtn = restartBtn;
  }

  @NonNull
  public static DialogKalaPauseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogKalaPauseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogKalaPauseBinding>inflateInternal(inflater, R.layout.dialog_kala_pause, root, attachToRoot, component);
  }

  /**
   * Supplies a null parent and attachToRoot false, so the returned root is not yet attached
   * anywhere.
   */
  @NonNull
  public static DialogKalaPauseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogKalaPauseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogKalaPauseBinding>inflateInternal(inflater, R.layout.dialog_kala_pause, null, false, component);
  }

  public static DialogKalaPauseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogKalaPauseBinding bind(@NonNull View view, @Nullable Object component) {
    // Keyed by R.layout.dialog_kala_pause, so the binding the base bind returns is cast to this
    // type.
    return (DialogKalaPauseBinding)bind(component, view, R.layout.dialog_kala_pause);
  }
}

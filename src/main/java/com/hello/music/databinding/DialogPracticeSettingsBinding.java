/*
 * Gives typed access to the dialog_practice_settings layout: three Switches (appSwitch, ledSwitch,
 * pianoSwitch) and four TextViews (cancelView, connectView, sureView, titleView). Callers get an
 * instance by inflating the layout with an inflate overload or by wrapping an existing view with
 * bind. Every route passes R.layout.dialog_practice_settings to ViewDataBinding, which returns the
 * concrete binding. The overloads without a component argument supply DataBindingUtil's default
 * component and delegate to the deprecated overloads that take one.
 */
package com.hello.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hello.music.R;

public abstract class DialogPracticeSettingsBinding extends ViewDataBinding {
  @NonNull
  public final Switch appSwitch;

  @NonNull
  public final TextView cancelView;

  @NonNull
  public final TextView connectView;

  @NonNull
  public final Switch ledSwitch;

  @NonNull
  public final Switch pianoSwitch;

  @NonNull
  public final TextView sureView;

  @NonNull
  public final TextView titleView;

  /**
   * The base constructor records the component, root and field count first, then the seven views
   * are stored in final fields. Since several arguments share a type, a subclass must pass them in
   * exactly this order, because a swapped Switch or TextView would still compile.
   */
  protected DialogPracticeSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Switch appSwitch, TextView cancelView, TextView connectView,
      Switch ledSwitch, Switch pianoSwitch, TextView sureView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appSwitch = appSwitch;
    this.cancelView = cancelView;
    this.connectView = connectView;
    this.ledSwitch = ledSwitch;
    this.pianoSwitch = pianoSwitch;
    this.sureView = sureView;
    this.titleView = titleView;
  }

  /**
   * With attachToRoot false, the root passed here is not given the new view. It goes on to
   * inflateInternal together with the default component.
   */
  @NonNull
  public static DialogPracticeSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPracticeSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPracticeSettingsBinding>inflateInternal(inflater, R.layout.dialog_practice_settings, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the caller must attach the returned
   * root.
   */
  @NonNull
  public static DialogPracticeSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPracticeSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogPracticeSettingsBinding>inflateInternal(inflater, R.layout.dialog_practice_settings, null, false, component);
  }

  public static DialogPracticeSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The two-argument form takes an explicit component, and the one-argument bind above passes the
   * default.
   */
  @Deprecated
  public static DialogPracticeSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind is keyed by R.layout.dialog_practice_settings, and its result is cast to this
    // binding type.
    return (DialogPracticeSettingsBinding)bind(component, view, R.layout.dialog_practice_settings);
  }
}

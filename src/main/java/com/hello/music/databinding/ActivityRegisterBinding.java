/*
 * Gives the activity_register screen typed access to its ten views, including the password fields,
 * their toggle icons, the code button and a TitleBar, plus one bindable
 * RegisterAndBindPhoneViewModel. Callers inflate or bind through the static factories, which all
 * target R.layout.activity_register, and then call setViewModel. A subclass implements that setter
 * and stores the model in mViewModel, which getViewModel then returns. Until a model is set, the
 * getter returns null.
 */
package com.hello.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hello.music.R;
import com.hello.music.ui.login.RegisterAndBindPhoneViewModel;
import com.hjq.bar.TitleBar;

public abstract class ActivityRegisterBinding extends ViewDataBinding {
  @NonNull
  public final TextView agreementText;

  @NonNull
  public final TextView appName;

  @NonNull
  public final EditText etConfirmPassword;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ImageView ivSwichConfirmPasswrod;

  @NonNull
  public final ImageView ivSwichPasswrod;

  @NonNull
  public final TextView preFix;

  @NonNull
  public final TextView slogan;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvGetCode;

  @Bindable
  protected RegisterAndBindPhoneViewModel mViewModel;

  /**
   * The view arguments are assigned straight to the matching final fields, and _localFieldCount
   * goes on to ViewDataBinding.
   */
  protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView agreementText, TextView appName, EditText etConfirmPassword, EditText etPassword,
      ImageView ivSwichConfirmPasswrod, ImageView ivSwichPasswrod, TextView preFix,
      TextView slogan, TitleBar titleBar, TextView tvGetCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreementText = agreementText;
    this.appName = appName;
    this.etConfirmPassword = etConfirmPassword;
    this.etPassword = etPassword;
    this.ivSwichConfirmPasswrod = ivSwichConfirmPasswrod;
    this.ivSwichPasswrod = ivSwichPasswrod;
    this.preFix = preFix;
    this.slogan = slogan;
    this.titleBar = titleBar;
    this.tvGetCode = tvGetCode;
  }

  /**
   * A subclass must implement this. Passing null is allowed, and getViewModel then returns null.
   */
  public abstract void setViewModel(@Nullable RegisterAndBindPhoneViewModel viewModel);

  @Nullable
  public RegisterAndBindPhoneViewModel getViewModel() {
    // Returns whatever setViewModel last stored, with no copy and no fallback value.
    return mViewModel;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With no component given, the default one from DataBindingUtil is used, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated hierarchy joins root. Otherwise root only provides
    // layout parameters.
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated with no parent and left unattached, so the caller must add the returned
    // top view to a container or set it as content.
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, null, false, component);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the view is the top view of an activity_register hierarchy.
    return (ActivityRegisterBinding)bind(component, view, R.layout.activity_register);
  }
}

/*
 * Declares the typed view holder for the password screen layout. It exposes nine views, including
 * two password fields with their show/hide icons, a get-code text and a TitleBar, and the
 * ForgotPasswordViewModel that drives them. Every static inflate and bind method ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_psw, using DataBindingUtil's
 * default component unless one is passed in. ActivityPswBindingImpl supplies the views and
 * implements setViewModel, which stores the model and schedules a rebind that pushes the model's
 * values into these views.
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
import com.hello.music.ui.login.ForgotPasswordViewModel;
import com.hjq.bar.TitleBar;

public abstract class ActivityPswBinding extends ViewDataBinding {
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
  protected ForgotPasswordViewModel mViewModel;

  protected ActivityPswBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView appName, EditText etConfirmPassword, EditText etPassword,
      ImageView ivSwichConfirmPasswrod, ImageView ivSwichPasswrod, TextView preFix, TextView slogan,
      TitleBar titleBar, TextView tvGetCode) {
    // The subclass passes 6 here, one registration slot for each ObservableField of the model that
    // it watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.appName = appName;
    this.etConfirmPassword = etConfirmPassword;
    this.etPassword = etPassword;
    this.ivSwichConfirmPasswrod = ivSwichConfirmPasswrod;
    this.ivSwichPasswrod = ivSwichPasswrod;
    this.preFix = preFix;
    this.slogan = slogan;
    this.titleBar = titleBar;
    // These public fields are final and set once here, so a maintainer can use them from the
    // activity as soon as inflate or bind returns.
    this.tvGetCode = tvGetCode;
  }

  public abstract void setViewModel(@Nullable ForgotPasswordViewModel viewModel);

  @Nullable
  public ForgotPasswordViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityPswBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component is typed as an Object, so this resolves to the two-argument Object
    // overload: no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach flag and only adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPswBinding>inflateInternal(inflater, R.layout.activity_psw, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityPswBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the caller must add the root view
    // itself.
    return ViewDataBinding.<ActivityPswBinding>inflateInternal(inflater, R.layout.activity_psw, null, false, component);
  }

  public static ActivityPswBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPswBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_psw, since bind finds the binding
    // through that layout id.
    return (ActivityPswBinding)bind(component, view, R.layout.activity_psw);
  }
}

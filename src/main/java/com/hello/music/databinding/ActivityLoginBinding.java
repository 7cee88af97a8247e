/*
 * Typed access to the views of the activity_login layout; inflate builds it, bind wraps a built tree.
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
import com.hello.music.ui.login.LoginViewModel;
import com.hjq.bar.TitleBar;

/**
 * Holds the six views reached by id and the LoginViewModel variable, which
 * ActivityLoginBindingImpl's executeBindings reads.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  /**
   * Slot 16, found by R.id.agreement_text alone; no expression touches it.
   */
  @NonNull
  public final TextView agreementText;

  /**
   * Slot 3; its text follows viewModel.password both ways and it sends text changes to
   * onTextChangeCommand.
   */
  @NonNull
  public final EditText etPassword;

  /**
   * Slot 4; clicks go to passwordShowSwitchOnClickCommand.
   */
  @NonNull
  public final ImageView ivSwichPasswrod;

  /**
   * Slot 15, found by R.id.preFix alone.
   */
  @NonNull
  public final TextView preFix;

  /**
   * Slot 14, found by R.id.titleBar alone.
   */
  @NonNull
  public final TitleBar titleBar;

  /**
   * Slot 7; shows getCondeStr and sends clicks to getCodeCommand.
   */
  @NonNull
  public final TextView tvGetCode;

  /**
   * Null until setViewModel stores a model; the Impl reports each change with
   * notifyPropertyChanged(3).
   */
  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * The Impl passes 8 as _localFieldCount, one slot per ObservableField it registers.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView agreementText,
      EditText etPassword,
      ImageView ivSwichPasswrod,
      TextView preFix,
      TitleBar titleBar,
      TextView tvGetCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreementText = agreementText;
    this.etPassword = etPassword;
    this.ivSwichPasswrod = ivSwichPasswrod;
    this.preFix = preFix;
    this.titleBar = titleBar;
    this.tvGetCode = tvGetCode;
  }

  /**
   * The Impl stores the model, sets flag 0x100 and requests a rebind, so views change only on the
   * next pass.
   */
  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}

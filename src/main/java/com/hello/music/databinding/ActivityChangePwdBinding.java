/*
 * Typed access to the views of the activity_change_pwd layout; inflate builds it, bind wraps a built tree.
 */
package com.hello.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hello.music.R;
import com.hello.music.ui.mine.viewmodel.ChangePwdViewModel;

/**
 * The Impl subclass adds the three bound EditTexts, the action text and the two-way logic. This
 * base holds the back button and the view model slot.
 */
public abstract class ActivityChangePwdBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @Bindable
  protected ChangePwdViewModel mViewModel;

  /**
   * The Impl passes 4 as _localFieldCount, one entry for each ObservableField it watches on the
   * view model.
   */
  protected ActivityChangePwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
  }

  /**
   * The Impl stores the model, sets its dirty bit 0x10 and schedules a rebind, so the views reread
   * every field from the new model.
   */
  public abstract void setViewModel(@Nullable ChangePwdViewModel viewModel);

  @Nullable
  public ChangePwdViewModel getViewModel() {
    // This returns whatever setViewModel last stored, which is null before the first call.
    return mViewModel;
  }
  @NonNull
  public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This passes DataBindingUtil's default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_change_pwd and returns the binding registered for it. A
    // non-null root supplies layout params even when nothing is attached.
    return ViewDataBinding.<ActivityChangePwdBinding>inflateInternal(inflater, R.layout.activity_change_pwd, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the layout_* attributes on the root view are not applied at inflation.
    return ViewDataBinding.<ActivityChangePwdBinding>inflateInternal(inflater, R.layout.activity_change_pwd, null, false, component);
  }

  public static ActivityChangePwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangePwdBinding bind(@NonNull View view, @Nullable Object component) {
    // No inflation happens here. The view must be the root of an activity_change_pwd tree for the
    // registered binding to be built over it and cast.
    return (ActivityChangePwdBinding)bind(component, view, R.layout.activity_change_pwd);
  }
}

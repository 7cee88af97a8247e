/*
 * Declares the typed view holder for the pay screen layout, exposing its header layout, back icon
 * and title view and the PayViewModel bound to it. Every static inflate and bind method ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_pay and a binding component. When
 * no component is given, DataBindingUtil's default component is used. A concrete subclass passes
 * the views to the constructor and implements setViewModel, which is what fills mViewModel for
 * getViewModel to return.
 */
package com.hello.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hello.music.R;
import com.hello.music.ui.mine.viewmodel.PayViewModel;

public abstract class ActivityPayBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView titleTv;

  @Bindable
  protected PayViewModel mViewModel;

  protected ActivityPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout headerLayout, ImageView ivBack, TextView titleTv) {
    // _localFieldCount sizes the base class's table of observable registrations and is chosen by
    // the subclass, not by this class.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.ivBack = ivBack;
    this.titleTv = titleTv;
  }

  public abstract void setViewModel(@Nullable PayViewModel viewModel);

  @Nullable
  public PayViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component is typed as an Object here, so the call resolves to the two-argument
    // Object overload: the view is inflated with no parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and only fills in the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPayBinding>inflateInternal(inflater, R.layout.activity_pay, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityPayBinding>inflateInternal(inflater, R.layout.activity_pay, null, false, component);
  }

  public static ActivityPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_pay, since bind looks the
    // binding up by that layout id.
    return (ActivityPayBinding)bind(component, view, R.layout.activity_pay);
  }
}

/*
 * Holds typed references to the named views of the activity_bind_phone layout, plus the bound
 * BindPhoneViewModel. Its static factories either inflate that layout or attach to a view already
 * inflated from it. Every factory passes the same layout id to the ViewDataBinding helpers. The
 * overloads that take no component add DataBindingUtil's default component.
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
import com.hello.music.ui.mine.viewmodel.BindPhoneViewModel;

public abstract class ActivityBindPhoneBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvGetCode;

  /**
   * Written only through setViewModel, which subclasses implement; marked Bindable so a
   * property-change notice can be raised for it. Stays null until a model is set.
   */
  @Bindable
  protected BindPhoneViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots to track. The view arguments
   * are stored as given and stay fixed for the life of the binding.
   */
  protected ActivityBindPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout headerLayout, ImageView icon, ImageView ivBack, TextView titleTv,
      TextView tvGetCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.icon = icon;
    this.ivBack = ivBack;
    this.titleTv = titleTv;
    this.tvGetCode = tvGetCode;
  }

  public abstract void setViewModel(@Nullable BindPhoneViewModel viewModel);

  @Nullable
  public BindPhoneViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBindPhoneBinding>inflateInternal(inflater, R.layout.activity_bind_phone, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root view gets no layout parameters
    // from a parent.
    return ViewDataBinding.<ActivityBindPhoneBinding>inflateInternal(inflater, R.layout.activity_bind_phone, null, false, component);
  }

  public static ActivityBindPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_bind_phone; the layout id is passed so
    // the matching binding class is chosen.
    return (ActivityBindPhoneBinding)bind(component, view, R.layout.activity_bind_phone);
  }
}

/*
 * Provides the typed handle for the activity_tab_bar layout: one non-null navigationBar view and a
 * viewModel slot that a subclass fills through setViewModel. Callers get an instance in one of two
 * ways. The static inflate overloads build a new view tree from R.layout.activity_tab_bar, and
 * bind wraps a view tree that already exists. The overloads without a component argument pass
 * DataBindingUtil's default component to the deprecated overloads, which make the ViewDataBinding
 * call.
 */
package com.hello.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hello.music.R;
import com.hello.music.ui.widget.EasyNavigationBar;

import me.goldze.mvvmhabit.base.BaseViewModel;

public abstract class ActivityTabBarBinding extends ViewDataBinding {
  @NonNull
  public final EasyNavigationBar navigationBar;

  @Bindable
  protected BaseViewModel mViewModel;

  /**
   * The subclass passes the number of observables it watches and the navigation bar it found in
   * the inflated tree.
   */
  protected ActivityTabBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EasyNavigationBar navigationBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navigationBar = navigationBar;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityTabBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTabBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTabBarBinding>inflateInternal(inflater, R.layout.activity_tab_bar, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTabBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTabBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attach leave the new tree detached, with no parent layout parameters.
    return ViewDataBinding.<ActivityTabBarBinding>inflateInternal(inflater, R.layout.activity_tab_bar, null, false, component);
  }

  public static ActivityTabBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTabBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by this layout id, which is what makes the downcast to this type hold.
    return (ActivityTabBarBinding)bind(component, view, R.layout.activity_tab_bar);
  }
}

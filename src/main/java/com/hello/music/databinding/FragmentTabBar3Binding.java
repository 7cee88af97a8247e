/*
 * Declares the typed handle for the fragment_tab_bar_3 layout: four public view references fixed
 * at construction and a bindable view model. Static entry points either inflate the layout or
 * attach to an already inflated view. Every overload ends in inflateInternal or bind with
 * R.layout.fragment_tab_bar_3, and the concrete subclass supplies setViewModel.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.hello.music.R;

import me.goldze.mvvmhabit.base.BaseViewModel;

public abstract class FragmentTabBar3Binding extends ViewDataBinding {
  @NonNull
  public final ImageView add;

  @NonNull
  public final ImageView search;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPage;

  /**
   * Written by the subclass's setViewModel and returned by getViewModel; null until one is set.
   */
  @Bindable
  protected BaseViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the view arguments
   * come from the subclass's slot array.
   */
  protected FragmentTabBar3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView add, ImageView search, TabLayout tabLayout, ViewPager2 viewPage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.add = add;
    this.search = search;
    this.tabLayout = tabLayout;
    this.viewPage = viewPage;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTabBar3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is null unless one has been registered with
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabBar3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTabBar3Binding>inflateInternal(inflater, R.layout.fragment_tab_bar_3, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTabBar3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabBar3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTabBar3Binding>inflateInternal(inflater, R.layout.fragment_tab_bar_3, null, false, component);
  }

  public static FragmentTabBar3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTabBar3Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a fragment_tab_bar_3 layout.
    return (FragmentTabBar3Binding)bind(component, view, R.layout.fragment_tab_bar_3);
  }
}

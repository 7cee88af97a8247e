/*
 * Declares the typed handle for the fragment_viewpager layout: a TabLayout and a ViewPager fixed
 * at construction, plus two bindable variables, an adapter and a view model. The concrete subclass
 * supplies the setters for both variables. Static inflate and bind overloads all end in
 * inflateInternal or bind with R.layout.fragment_viewpager.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.hello.music.R;
import com.hello.music.ui.viewpager.adapter.ViewPagerBindingAdapter;
import com.hello.music.ui.viewpager.vm.ViewPagerViewModel;

public abstract class FragmentViewpagerBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Null until setAdapter is called; the subclass passes it to the pager's adapter setup either
   * way.
   */
  @Bindable
  protected ViewPagerBindingAdapter mAdapter;

  @Bindable
  protected ViewPagerViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks; the
   * subclass passes 1 for the model's item list.
   */
  protected FragmentViewpagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabs, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabs = tabs;
    this.viewPager = viewPager;
  }

  public abstract void setAdapter(@Nullable ViewPagerBindingAdapter adapter);

  @Nullable
  public ViewPagerBindingAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setViewModel(@Nullable ViewPagerViewModel viewModel);

  @Nullable
  public ViewPagerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the app-wide default component, which is null unless one was registered through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentViewpagerBinding>inflateInternal(inflater, R.layout.fragment_viewpager, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent or attaching; the caller adds the returned root view.
    return ViewDataBinding.<FragmentViewpagerBinding>inflateInternal(inflater, R.layout.fragment_viewpager, null, false, component);
  }

  public static FragmentViewpagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentViewpagerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a fragment_viewpager layout.
    return (FragmentViewpagerBinding)bind(component, view, R.layout.fragment_viewpager);
  }
}

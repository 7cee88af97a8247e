/*
 * Declares the typed handle for the fragment_tab_bar_4 layout: thirteen public view references
 * fixed at construction, plus a bindable view model. The views include a search row, a
 * SmartRefreshLayout, a Banner inside a CardView, a type RecyclerView, and two sections built from
 * a ConstraintLayout, text views and a RecyclerView. Static inflate and bind overloads all end in
 * inflateInternal or bind with R.layout.fragment_tab_bar_4. The concrete subclass supplies
 * setViewModel.
 */
package com.hello.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hello.music.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import me.goldze.mvvmhabit.base.BaseViewModel;

public abstract class FragmentTabBar4Binding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final CardView bannerLayout;

  /**
   * The subclass fills consecutive slots for each section: 6 to 9 for hotLayout, hotTitle,
   * moreHotView and hotRv, and 10 to 13 for newLayout, newTitle, moreView and newRv.
   */
  @NonNull
  public final ConstraintLayout hotLayout;

  @NonNull
  public final RecyclerView hotRv;

  @NonNull
  public final AppCompatTextView hotTitle;

  @NonNull
  public final AppCompatTextView moreHotView;

  @NonNull
  public final AppCompatTextView moreView;

  @NonNull
  public final ConstraintLayout newLayout;

  @NonNull
  public final RecyclerView newRv;

  @NonNull
  public final AppCompatTextView newTitle;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout searchView;

  @NonNull
  public final RecyclerView typeRv;

  /**
   * Holds whatever the subclass's setViewModel last stored; null until then.
   */
  @Bindable
  protected BaseViewModel mViewModel;

  /**
   * Views are taken in alphabetical order of their fields, which differs from layout slot order.
   * Callers must pass them in exactly this sequence, because several share a type and would swap
   * silently.
   */
  protected FragmentTabBar4Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, CardView bannerLayout, ConstraintLayout hotLayout, RecyclerView hotRv,
      AppCompatTextView hotTitle, AppCompatTextView moreHotView, AppCompatTextView moreView,
      ConstraintLayout newLayout, RecyclerView newRv, AppCompatTextView newTitle,
      SmartRefreshLayout refreshLayout, RelativeLayout searchView, RecyclerView typeRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.bannerLayout = bannerLayout;
    this.hotLayout = hotLayout;
    this.hotRv = hotRv;
    this.hotTitle = hotTitle;
    this.moreHotView = moreHotView;
    this.moreView = moreView;
    this.newLayout = newLayout;
    this.newRv = newRv;
    this.newTitle = newTitle;
    this.refreshLayout = refreshLayout;
    this.searchView = searchView;
    this.typeRv = typeRv;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTabBar4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the app-wide default component, which is null unless one was registered through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabBar4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTabBar4Binding>inflateInternal(inflater, R.layout.fragment_tab_bar_4, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTabBar4Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, so no container layout params are applied and the caller
    // attaches the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabBar4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTabBar4Binding>inflateInternal(inflater, R.layout.fragment_tab_bar_4, null, false, component);
  }

  public static FragmentTabBar4Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTabBar4Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a fragment_tab_bar_4 layout.
    return (FragmentTabBar4Binding)bind(component, view, R.layout.fragment_tab_bar_4);
  }
}

/*
 * Abstract binding type for the fragment_network layout, exposing its TwinklingRefreshLayout and
 * one bindable NetWorkViewModel. The inflate and bind overloads all end in ViewDataBinding with
 * this layout id, and the non-deprecated ones fill in the default component. A subclass implements
 * setViewModel and pushes the view model's values into the views.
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
import com.hello.music.ui.network.NetWorkViewModel;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public abstract class FragmentNetworkBinding extends ViewDataBinding {
  @Bindable
  protected NetWorkViewModel mViewModel;

  @NonNull
  public final TwinklingRefreshLayout twinklingRefreshLayout;

  protected FragmentNetworkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TwinklingRefreshLayout twinklingRefreshLayout) {
    // The parent keeps the root and the number of observable slots before the refresh layout is
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.twinklingRefreshLayout = twinklingRefreshLayout;
  }

  public abstract void setViewModel(@Nullable NetWorkViewModel viewModel);

  @Nullable
  public NetWorkViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout and returns its binding; with attachToRoot false the root only supplies
    // layout params.
    return ViewDataBinding.<FragmentNetworkBinding>inflateInternal(inflater, R.layout.fragment_network, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller attaches the returned root itself.
    return ViewDataBinding.<FragmentNetworkBinding>inflateInternal(inflater, R.layout.fragment_network, null, false, component);
  }

  @NonNull
  public static FragmentNetworkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNetworkBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view; the cast assumes it came from fragment_network.
    return (FragmentNetworkBinding)bind(component, view, R.layout.fragment_network);
  }
}

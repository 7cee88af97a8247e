/*
 * Provides the typed handle for common_activity_refresh_layout, a layout used by more than one
 * screen. It exposes three final views: a TitleBar, a SmartRefreshLayout, and a RecyclerView named
 * dataRly. The subclass constructor fills the fields once from the inflated tree, and callers then
 * configure the list, the refresh behaviour and the title bar through them. The inflate overloads
 * create the tree from R.layout.common_activity_refresh_layout, and bind wraps an existing one.
 * The overloads without a component argument pass DataBindingUtil's default component to the
 * deprecated ones.
 */
package com.hello.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hello.music.R;
import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class CommonActivityRefreshLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView dataRly;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Each parameter has a distinct type, so a swapped argument fails to compile here rather than
   * binding the wrong view.
   */
  protected CommonActivityRefreshLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView dataRly, SmartRefreshLayout refreshLayout,
      TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataRly = dataRly;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
  }

  @NonNull
  public static CommonActivityRefreshLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonActivityRefreshLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Looks up the binding for this layout id and returns it with all three views set.
    return ViewDataBinding.<CommonActivityRefreshLayoutBinding>inflateInternal(inflater, R.layout.common_activity_refresh_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CommonActivityRefreshLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonActivityRefreshLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The new tree is detached and takes no parent layout parameters.
    return ViewDataBinding.<CommonActivityRefreshLayoutBinding>inflateInternal(inflater, R.layout.common_activity_refresh_layout, null, false, component);
  }

  public static CommonActivityRefreshLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonActivityRefreshLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The downcast is valid because the lookup is keyed by common_activity_refresh_layout.
    return (CommonActivityRefreshLayoutBinding)bind(component, view, R.layout.common_activity_refresh_layout);
  }
}

/*
 * Gives typed access to the views with ids in the activity_my_order layout: a TitleBar, a
 * SmartRefreshLayout and a RecyclerView. An inflate overload builds the tree from that layout,
 * while bind wraps a tree that was already inflated from it. ViewDataBinding supplies the concrete
 * subclass, which sets the three final fields once through the protected constructor.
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

public abstract class ActivityMyOrderBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView dataRly;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TitleBar titleTv;

  /**
   * The view parameters follow alphabetical field order, dataRly, refreshLayout, titleTv, and the
   * subclass must pass its casts in that order.
   */
  protected ActivityMyOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView dataRly, SmartRefreshLayout refreshLayout, TitleBar titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataRly = dataRly;
    this.refreshLayout = refreshLayout;
    this.titleTv = titleTv;
  }

  @NonNull
  public static ActivityMyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component. With attachToRoot true the tree is added to root; otherwise
    // root only sets layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyOrderBinding>inflateInternal(inflater, R.layout.activity_my_order, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The tree is returned without a parent and stays detached until the caller attaches it.
    return ViewDataBinding.<ActivityMyOrderBinding>inflateInternal(inflater, R.layout.activity_my_order, null, false, component);
  }

  public static ActivityMyOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only when the view is the root of activity_my_order, because the cast depends on the
    // lookup building this binding type.
    return (ActivityMyOrderBinding)bind(component, view, R.layout.activity_my_order);
  }
}

/*
 * Gives typed access to the three views with ids in the activity_my_focus layout: a TitleBar, a
 * SmartRefreshLayout and the RecyclerView it wraps. Callers get an instance from an inflate
 * overload, which builds the tree from that layout, or from bind, which wraps an existing tree.
 * ViewDataBinding then creates the concrete subclass, which fills the final fields once through
 * the protected constructor.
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

public abstract class ActivityMyFocusBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView dataRly;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TitleBar titleTv;

  /**
   * The order is dataRly, refreshLayout, titleTv, alphabetical by name. The subclass's casts from
   * its view array must follow this order exactly.
   */
  protected ActivityMyFocusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView dataRly, SmartRefreshLayout refreshLayout, TitleBar titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataRly = dataRly;
    this.refreshLayout = refreshLayout;
    this.titleTv = titleTv;
  }

  @NonNull
  public static ActivityMyFocusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component. When attachToRoot is false, root only
    // contributes layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyFocusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyFocusBinding>inflateInternal(inflater, R.layout.activity_my_focus, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyFocusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyFocusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent plus false returns an unattached tree, and the caller must attach it to the
    // screen.
    return ViewDataBinding.<ActivityMyFocusBinding>inflateInternal(inflater, R.layout.activity_my_focus, null, false, component);
  }

  public static ActivityMyFocusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyFocusBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_my_focus for the lookup to produce this binding type
    // and for the cast to succeed.
    return (ActivityMyFocusBinding)bind(component, view, R.layout.activity_my_focus);
  }
}

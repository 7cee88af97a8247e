/*
 * Typed access to the views of the fragement_my_com layout; inflate builds it, bind wraps a built tree.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Exposes a RecyclerView and a SmartRefreshLayout from fragement_my_com as final fields; the
 * statics build or recover the concrete object through DataBindingUtil.
 */
public abstract class FragementMyComBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView musicRly;

  /**
   * Filled from slot 1 (the refreshLayout id) in the subclass.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Parameter order is musicRly then refreshLayout, the reverse of their slots in the subclass.
   */
  protected FragementMyComBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView musicRly,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.musicRly = musicRly;
    this.refreshLayout = refreshLayout;
  }
  @NonNull
  public static FragementMyComBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragementMyComBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragement_my_com; attachToRoot true adds the tree to root, false only uses root for
    // layout params.
    return ViewDataBinding.<FragementMyComBinding>inflateInternal(inflater, R.layout.fragement_my_com, root, attachToRoot, component);
  }

  @NonNull
  public static FragementMyComBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, no attach, default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragementMyComBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the returned root detached until it is added elsewhere.
    return ViewDataBinding.<FragementMyComBinding>inflateInternal(inflater, R.layout.fragement_my_com, null, false, component);
  }

  public static FragementMyComBinding bind(@NonNull View view) {
    // For a view already inflated from fragement_my_com.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragementMyComBinding bind(@NonNull View view, @Nullable Object component) {
    // The id selects the binding class; the cast is valid only for a view from fragement_my_com.
    return (FragementMyComBinding)bind(component, view, R.layout.fragement_my_com);
  }
}

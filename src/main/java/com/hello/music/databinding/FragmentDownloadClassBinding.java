/*
 * Typed access to the views of the fragment_download_class layout; inflate builds it, bind wraps a built tree.
 */
package com.hello.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hello.music.R;
import com.hello.music.ui.widget.SliderRecycleView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for fragment_download_class with final fields for its two id'd views, which the Impl
 * subclass fills once.
 */
public abstract class FragmentDownloadClassBinding extends ViewDataBinding {
  /**
   * View with id dataRly, typed as SliderRecycleView; the Impl takes it from slot 2.
   */
  @NonNull
  public final SliderRecycleView dataRly;

  /**
   * View with id refreshLayout, taken from slot 1.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The views are stored after the base class records the component, root and observed field
   * count. dataRly is the first parameter, although it has the higher slot.
   */
  protected FragmentDownloadClassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SliderRecycleView dataRly,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataRly = dataRly;
    this.refreshLayout = refreshLayout;
  }
  @NonNull
  public static FragmentDownloadClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, null unless set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDownloadClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_download_class. With attachToRoot true the tree is added to root;
    // otherwise root only shapes LayoutParams.
    return ViewDataBinding.<FragmentDownloadClassBinding>inflateInternal(inflater, R.layout.fragment_download_class, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDownloadClassBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form, with no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDownloadClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null, so the root comes back unattached.
    return ViewDataBinding.<FragmentDownloadClassBinding>inflateInternal(inflater, R.layout.fragment_download_class, null, false, component);
  }

  public static FragmentDownloadClassBinding bind(@NonNull View view) {
    // view should be the root of a tree inflated from fragment_download_class.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDownloadClassBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding created for R.layout.fragment_download_class is this type.
    return (FragmentDownloadClassBinding)bind(component, view, R.layout.fragment_download_class);
  }
}

/*
 * Typed access to the views of the fragment_class_room_item_layout layout; inflate builds it, bind wraps a built tree.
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
 * Binding for fragment_class_room_item_layout, with final fields for its two id'd views, which the
 * Impl subclass sets.
 */
public abstract class FragmentClassRoomItemLayoutBinding extends ViewDataBinding {
  /**
   * View with id dataRly, supplied by the Impl from slot 2.
   */
  @NonNull
  public final RecyclerView dataRly;

  /**
   * View with id refreshLayout, supplied from slot 1.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The base class records the component, root and observed field count before the views are
   * stored. dataRly comes first here, although its slot number is the higher one.
   */
  protected FragmentClassRoomItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView dataRly,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataRly = dataRly;
    this.refreshLayout = refreshLayout;
  }
  @NonNull
  public static FragmentClassRoomItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the component from DataBindingUtil.getDefaultComponent, null unless set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentClassRoomItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_class_room_item_layout. A non-null root with attachToRoot false
    // only supplies LayoutParams; with true, the tree is added to it.
    return ViewDataBinding.<FragmentClassRoomItemLayoutBinding>inflateInternal(inflater, R.layout.fragment_class_room_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentClassRoomItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form, with no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentClassRoomItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null, so the root comes back detached from any hierarchy.
    return ViewDataBinding.<FragmentClassRoomItemLayoutBinding>inflateInternal(inflater, R.layout.fragment_class_room_item_layout, null, false, component);
  }

  public static FragmentClassRoomItemLayoutBinding bind(@NonNull View view) {
    // view should be the root of a tree built from fragment_class_room_item_layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentClassRoomItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding produced for R.layout.fragment_class_room_item_layout has
    // this type.
    return (FragmentClassRoomItemLayoutBinding)bind(component, view, R.layout.fragment_class_room_item_layout);
  }
}

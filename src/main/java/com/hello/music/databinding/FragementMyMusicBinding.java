/*
 * Typed access to the views of the fragement_my_music layout; inflate builds it, bind wraps a built tree.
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
 * Binding for fragement_my_music that holds one final field per view with an id. Callers get an
 * instance from inflate or bind; the concrete Impl subclass fills the fields.
 */
public abstract class FragementMyMusicBinding extends ViewDataBinding {
  /**
   * View with id musicRly in the inflated tree. The Impl constructor supplies it from slot 2 of
   * its mapped array, and it stays the same for the life of the binding.
   */
  @NonNull
  public final RecyclerView musicRly;

  /**
   * View with id refreshLayout, supplied from slot 1. Being final, it cannot be swapped for
   * another view later.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The base class records the component, the root and the count of observed local fields first;
   * the two views from the subclass are stored after that.
   */
  protected FragementMyMusicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView musicRly,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.musicRly = musicRly;
    this.refreshLayout = refreshLayout;
  }
  @NonNull
  public static FragementMyMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls through to the four-argument overload with the component from
    // DataBindingUtil.getDefaultComponent, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragementMyMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragement_my_music. With attachToRoot true the new tree is added to root;
    // with false, a non-null root only shapes the LayoutParams of the returned view.
    return ViewDataBinding.<FragementMyMusicBinding>inflateInternal(inflater, R.layout.fragement_my_music, root, attachToRoot, component);
  }

  @NonNull
  public static FragementMyMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragementMyMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null, so the returned root is in no hierarchy and has no parent to build
    // LayoutParams from until the caller adds it.
    return ViewDataBinding.<FragementMyMusicBinding>inflateInternal(inflater, R.layout.fragement_my_music, null, false, component);
  }

  public static FragementMyMusicBinding bind(@NonNull View view) {
    // view should be the root of a tree built from fragement_my_music. The default component is
    // used.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragementMyMusicBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding created for R.layout.fragement_my_music is of this type.
    return (FragementMyMusicBinding)bind(component, view, R.layout.fragement_my_music);
  }
}

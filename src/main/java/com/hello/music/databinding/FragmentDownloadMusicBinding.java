/*
 * Gives typed access to the views of the fragment_download_music layout: a SliderRecycleView list
 * in musicRly and a SmartRefreshLayout in refreshLayout, both set once in the constructor and
 * never reassigned. Callers either inflate the layout or bind a view that is already inflated.
 * Each overload without a component fills in DataBindingUtil's default component and calls the
 * overload that takes one. That overload hands the layout id to the library, which builds the
 * concrete subclass for this layout.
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

public abstract class FragmentDownloadMusicBinding extends ViewDataBinding {
  @NonNull
  public final SliderRecycleView musicRly;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The subclass's constructor calls this after it has found both views in the inflated tree, so
   * the fields are non-null from then on. _localFieldCount goes to ViewDataBinding as the number
   * of observable slots this binding may register.
   */
  protected FragmentDownloadMusicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SliderRecycleView musicRly, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.musicRly = musicRly;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentDownloadMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When the LayoutInflater decides to attach the new view, the root ViewGroup is used as its
    // parent; otherwise it only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDownloadMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDownloadMusicBinding>inflateInternal(inflater, R.layout.fragment_download_music, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDownloadMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDownloadMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container itself.
    return ViewDataBinding.<FragmentDownloadMusicBinding>inflateInternal(inflater, R.layout.fragment_download_music, null, false, component);
  }

  public static FragmentDownloadMusicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDownloadMusicBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the view was inflated from fragment_download_music, since the
    // library picks the binding class by the layout id given here.
    return (FragmentDownloadMusicBinding)bind(component, view, R.layout.fragment_download_music);
  }
}

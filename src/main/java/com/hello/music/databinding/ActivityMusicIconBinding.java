/*
 * Exposes the six views with ids in the activity_music_icon layout, including a TitleBar and two
 * RecyclerViews, as final fields. The inflate overloads build the tree from that layout, and the
 * bind overloads wrap a tree already built from it. In each case ViewDataBinding creates the
 * concrete subclass, which passes the views into the protected constructor once. Overloads without
 * a component argument forward to DataBindingUtil's default component.
 */
package com.hello.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hello.music.R;
import com.hjq.bar.TitleBar;

public abstract class ActivityMusicIconBinding extends ViewDataBinding {
  @NonNull
  public final TextView action;

  @NonNull
  public final ImageView bgPoint;

  @NonNull
  public final RecyclerView detailRly;

  @NonNull
  public final TextView point;

  @NonNull
  public final RecyclerView pointRly;

  @NonNull
  public final TitleBar title;

  /**
   * View arguments are in alphabetical order by name. The subclass must cast its mapped views in
   * that same order, because the two RecyclerViews, detailRly and pointRly, could otherwise be
   * swapped without any compile error.
   */
  protected ActivityMusicIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView action, ImageView bgPoint, RecyclerView detailRly, TextView point,
      RecyclerView pointRly, TitleBar title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.action = action;
    this.bgPoint = bgPoint;
    this.detailRly = detailRly;
    this.point = point;
    this.pointRly = pointRly;
    this.title = title;
  }

  @NonNull
  public static ActivityMusicIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMusicIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMusicIconBinding>inflateInternal(inflater, R.layout.activity_music_icon, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMusicIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMusicIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root comes back detached for the caller to
    // attach.
    return ViewDataBinding.<ActivityMusicIconBinding>inflateInternal(inflater, R.layout.activity_music_icon, null, false, component);
  }

  public static ActivityMusicIconBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMusicIconBinding bind(@NonNull View view, @Nullable Object component) {
    // Only valid for a view that is the root of activity_music_icon, since the cast relies on the
    // lookup building this binding type.
    return (ActivityMusicIconBinding)bind(component, view, R.layout.activity_music_icon);
  }
}

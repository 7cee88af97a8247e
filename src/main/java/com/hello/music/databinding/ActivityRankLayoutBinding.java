/*
 * Keeps references to the back button, the two text views, the TabLayout and the ViewPager2 of
 * activity_rank_layout. It offers the same inflate and bind entry points as the other bindings,
 * and all of them resolve to R.layout.activity_rank_layout. The class declares no bindable
 * variables, so a caller only reads these view fields after inflating or binding.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.hello.music.R;

public abstract class ActivityRankLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView musicName;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final ViewPager2 viewPage;

  /**
   * The argument order here is back, musicName, tabLayout, title, viewPage. It does not follow the
   * order of the views in the layout, so a subclass must pass each view in this order.
   */
  protected ActivityRankLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, TextView musicName, TabLayout tabLayout, TextView title,
      ViewPager2 viewPage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.musicName = musicName;
    this.tabLayout = tabLayout;
    this.title = title;
    this.viewPage = viewPage;
  }

  @NonNull
  public static ActivityRankLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With no component given, the default one from DataBindingUtil is used, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRankLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the result is added to root. When it is false, root only shapes
    // the layout parameters.
    return ViewDataBinding.<ActivityRankLayoutBinding>inflateInternal(inflater, R.layout.activity_rank_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRankLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRankLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because the parent is null and attachToRoot is false, the inflated view stays detached until
    // the caller adds it somewhere.
    return ViewDataBinding.<ActivityRankLayoutBinding>inflateInternal(inflater, R.layout.activity_rank_layout, null, false, component);
  }

  @NonNull
  public static ActivityRankLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRankLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the top view of an activity_rank_layout hierarchy.
    return (ActivityRankLayoutBinding)bind(component, view, R.layout.activity_rank_layout);
  }
}

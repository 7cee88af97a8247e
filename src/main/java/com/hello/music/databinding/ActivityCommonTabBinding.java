/*
 * Gives typed access to the five views of the activity_common_tab layout: a header
 * ConstraintLayout holding a back ImageView and a title TextView, plus a TabLayout and a
 * ViewPager2. Static factories inflate that layout or attach to a tree already inflated from it,
 * all through ViewDataBinding, which supplies the concrete subclass. No data is bound; callers
 * work with the fields directly, for example by linking tabLayout to viewPage.
 */
package com.hello.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.hello.music.R;

public abstract class ActivityCommonTabBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ViewPager2 viewPage;

  /**
   * Views are passed in alphabetical order of field name, not layout order; the subclass has to
   * keep to this order when supplying them.
   */
  protected ActivityCommonTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout headerLayout, ImageView ivBack, TabLayout tabLayout, TextView titleTv,
      ViewPager2 viewPage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.ivBack = ivBack;
    this.tabLayout = tabLayout;
    this.titleTv = titleTv;
    this.viewPage = viewPage;
  }

  @NonNull
  public static ActivityCommonTabBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component from DataBindingUtil is used and may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommonTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add getRoot() to the screen,
    // typically via setContentView.
    return ViewDataBinding.<ActivityCommonTabBinding>inflateInternal(inflater, R.layout.activity_common_tab, null, false, component);
  }

  @NonNull
  public static ActivityCommonTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, but using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommonTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree becomes a child of root immediately.
    return ViewDataBinding.<ActivityCommonTabBinding>inflateInternal(inflater, R.layout.activity_common_tab, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCommonTabBinding bind(@NonNull View view) {
    // Returns the binding already attached to view when there is one, rather than creating
    // another.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommonTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast matches because binding a view inflated from this layout id produces the subclass
    // of this type.
    return (ActivityCommonTabBinding)bind(component, view, R.layout.activity_common_tab);
  }
}

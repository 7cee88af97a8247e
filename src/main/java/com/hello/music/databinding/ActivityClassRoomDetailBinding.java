/*
 * Holds the eight views of the activity_class_room_detail layout as final fields. They include a
 * MyGsyVideoPlayer, two StarView instances, a TabLayout paired with a ViewPager2, and a TitleBar.
 * Static factories inflate that layout or wrap a tree already inflated from it, always through
 * ViewDataBinding so that the concrete subclass is created. Nothing here binds data; callers read
 * the fields and drive the views themselves.
 */
package com.hello.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.hello.music.R;
import com.hello.music.ui.widget.MyGsyVideoPlayer;
import com.hello.music.ui.widget.StarView;
import com.hjq.bar.TitleBar;

public abstract class ActivityClassRoomDetailBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final MyGsyVideoPlayer detailPlayer;

  /**
   * star1 and star2 share a type, so the compiler cannot catch the two being passed in swapped
   * order.
   */
  @NonNull
  public final StarView star1;

  @NonNull
  public final StarView star2;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ViewPager2 viewPage;

  /**
   * Arguments arrive in alphabetical field order (content, detailPlayer, star1 …), not in layout
   * order. The subclass must follow this order, and for the same-typed stars an error would still
   * compile.
   */
  protected ActivityClassRoomDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout content, MyGsyVideoPlayer detailPlayer, StarView star1,
      StarView star2, TabLayout tabLayout, TitleBar titleBar, TextView titleTv,
      ViewPager2 viewPage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.detailPlayer = detailPlayer;
    this.star1 = star1;
    this.star2 = star2;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.titleTv = titleTv;
    this.viewPage = viewPage;
  }

  @NonNull
  public static ActivityClassRoomDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Fills in the default component from DataBindingUtil, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityClassRoomDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so layout params come from no container and
    // the caller adds getRoot() to the screen.
    return ViewDataBinding.<ActivityClassRoomDetailBinding>inflateInternal(inflater, R.layout.activity_class_room_detail, null, false, component);
  }

  @NonNull
  public static ActivityClassRoomDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form, for fragments or containers, also uses the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityClassRoomDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, root becomes the parent of the inflated tree at once.
    return ViewDataBinding.<ActivityClassRoomDetailBinding>inflateInternal(inflater, R.layout.activity_class_room_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityClassRoomDetailBinding bind(@NonNull View view) {
    // If view already carries a binding, DataBindingUtil.bind returns that one instead of making
    // another.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityClassRoomDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityClassRoomDetailBinding)bind(component, view, R.layout.activity_class_room_detail);
  }
}

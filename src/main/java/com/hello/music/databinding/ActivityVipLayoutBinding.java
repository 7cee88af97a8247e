/*
 * Provides the typed handle for activity_vip_layout. Its thirteen final fields include a header
 * with back button and title, an avatar and name, a background image, a SmartRefreshLayout, and
 * two RecyclerViews, vipData and musicRly, along with action, tips and agreement text. The
 * subclass constructor fills every field once from the inflated tree. After that, a screen works
 * with these views directly, for example attaching adapters to the two lists and listeners to the
 * refresh layout. The inflate overloads build the tree from R.layout.activity_vip_layout, bind
 * wraps an existing one, and the overloads without a component argument pass the default
 * component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.hello.music.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityVipLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView action;

  @NonNull
  public final TextView agreementText;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView musicRly;

  @NonNull
  public final TextView name;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ImageView vipBg;

  @NonNull
  public final RecyclerView vipData;

  /**
   * Parameters follow the field names in order. The two RecyclerViews are adjacent in type but not
   * in position, so musicRly and vipData must not be swapped, because both would still compile.
   */
  protected ActivityVipLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView action, TextView agreementText, ImageView avatar, ConstraintLayout headerLayout,
      ImageView ivBack, RecyclerView musicRly, TextView name, SmartRefreshLayout refreshLayout,
      TextView tips, TextView title1, TextView titleTv, ImageView vipBg, RecyclerView vipData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.action = action;
    this.agreementText = agreementText;
    this.avatar = avatar;
    this.headerLayout = headerLayout;
    this.ivBack = ivBack;
    this.musicRly = musicRly;
    this.name = name;
    this.refreshLayout = refreshLayout;
    this.tips = tips;
    this.title1 = title1;
    this.titleTv = titleTv;
    this.vipBg = vipBg;
    this.vipData = vipData;
  }

  @NonNull
  public static ActivityVipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new root to root at once; false only borrows its layout
    // parameters.
    return ViewDataBinding.<ActivityVipLayoutBinding>inflateInternal(inflater, R.layout.activity_vip_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller owns attaching the returned root view.
    return ViewDataBinding.<ActivityVipLayoutBinding>inflateInternal(inflater, R.layout.activity_vip_layout, null, false, component);
  }

  public static ActivityVipLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVipLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup uses the activity_vip_layout id.
    return (ActivityVipLayoutBinding)bind(component, view, R.layout.activity_vip_layout);
  }
}

/*
 * Gives typed, non-null handles to fifteen views of the activity_buy_course layout, so callers can
 * set text, images and listeners without looking views up. It declares no bindable variable, so
 * nothing here updates those views by itself; callers write to them directly. Its static inflate
 * and bind overloads all reach the ViewDataBinding helpers with the same layout id. The shorter
 * overloads add DataBindingUtil's default component.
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

import com.hello.music.R;
import com.hjq.bar.TitleBar;

public abstract class ActivityBuyCourseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView check;

  @NonNull
  public final ImageView coverIv;

  @NonNull
  public final TextView finalPrice;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView originPrice;

  @NonNull
  public final TextView payActionTv;

  @NonNull
  public final TextView point;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView rechargeTv;

  @NonNull
  public final TextView tab1;

  /**
   * Despite its name, titleTv is typed as the TitleBar widget, not a TextView.
   */
  @NonNull
  public final TitleBar titleTv;

  @NonNull
  public final TextView topTv;

  @NonNull
  public final TextView vipPrice;

  @NonNull
  public final TextView vipTips;

  /**
   * The views are stored exactly as passed. Each argument must be the view that fills that role in
   * activity_buy_course, since nothing checks the match.
   */
  protected ActivityBuyCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView check, ImageView coverIv, TextView finalPrice, ImageView icon, TextView nameTv,
      TextView originPrice, TextView payActionTv, TextView point, TextView priceTv,
      TextView rechargeTv, TextView tab1, TitleBar titleTv, TextView topTv, TextView vipPrice,
      TextView vipTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.check = check;
    this.coverIv = coverIv;
    this.finalPrice = finalPrice;
    this.icon = icon;
    this.nameTv = nameTv;
    this.originPrice = originPrice;
    this.payActionTv = payActionTv;
    this.point = point;
    this.priceTv = priceTv;
    this.rechargeTv = rechargeTv;
    this.tab1 = tab1;
    this.titleTv = titleTv;
    this.topTv = topTv;
    this.vipPrice = vipPrice;
    this.vipTips = vipTips;
  }

  @NonNull
  public static ActivityBuyCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller adds the
    // returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBuyCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBuyCourseBinding>inflateInternal(inflater, R.layout.activity_buy_course, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBuyCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBuyCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root view receives no layout
    // parameters from a parent.
    return ViewDataBinding.<ActivityBuyCourseBinding>inflateInternal(inflater, R.layout.activity_buy_course, null, false, component);
  }

  public static ActivityBuyCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBuyCourseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_buy_course; the layout id selects the
    // matching binding class.
    return (ActivityBuyCourseBinding)bind(component, view, R.layout.activity_buy_course);
  }
}

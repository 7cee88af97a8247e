/*
 * Keeps direct references to the twelve views of the activity_publish layout and offers static
 * factories that either inflate that layout or attach to a view hierarchy that is already
 * inflated. Every factory ends in ViewDataBinding with R.layout.activity_publish, and passes the
 * default component when the caller gives none. Because the class is abstract, a subclass hands
 * the located views to the protected constructor, so each final field is set once and never
 * reassigned.
 */
package com.hello.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hello.music.R;

public abstract class ActivityPublishBinding extends ViewDataBinding {
  @NonNull
  public final ImageView add;

  @NonNull
  public final EditText content;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final RelativeLayout coverRly;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView numTv;

  @NonNull
  public final TextView publish;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView value;

  @NonNull
  public final LinearLayout video;

  /**
   * The views arrive already found in the inflated tree. _localFieldCount goes to ViewDataBinding
   * unchanged, and it uses that count as the number of observable fields it tracks.
   */
  protected ActivityPublishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView add, EditText content, ImageView cover, RelativeLayout coverRly,
      ConstraintLayout headerLayout, ImageView ivBack, ImageView ivDelete, TextView numTv,
      TextView publish, TextView titleTv, TextView value, LinearLayout video) {
    super(_bindingComponent, _root, _localFieldCount);
    this.add = add;
    this.content = content;
    this.cover = cover;
    this.coverRly = coverRly;
    this.headerLayout = headerLayout;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.numTv = numTv;
    this.publish = publish;
    this.titleTv = titleTv;
    this.value = value;
    this.video = video;
  }

  @NonNull
  public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The component comes from DataBindingUtil.getDefaultComponent(), which returns null unless
    // the application has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated hierarchy is added to root. When it is false, root
    // only supplies layout parameters, and a null root supplies none.
    return ViewDataBinding.<ActivityPublishBinding>inflateInternal(inflater, R.layout.activity_publish, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with no parent and is not attached, so its top view gets no layout
    // parameters from a container.
    return ViewDataBinding.<ActivityPublishBinding>inflateInternal(inflater, R.layout.activity_publish, null, false, component);
  }

  @NonNull
  public static ActivityPublishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPublishBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in is expected to be the top view of an inflated activity_publish layout, so
    // that the base bind returns a binding this cast accepts.
    return (ActivityPublishBinding)bind(component, view, R.layout.activity_publish);
  }
}

/*
 * Gives typed access to the dialog_kala_score layout: two buttons, two ImageViews and three
 * TextViews. Callers either inflate the layout with an inflate overload or wrap an existing view
 * with bind. Each route reaches ViewDataBinding with R.layout.dialog_kala_score, which supplies
 * the concrete binding. The overloads without a component argument pass DataBindingUtil's default
 * component to the deprecated overloads that take it.
 */
package com.hello.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hello.music.R;

public abstract class DialogKalaScoreBinding extends ViewDataBinding {
  @NonNull
  public final Button againBtn;

  @NonNull
  public final Button backBtn;

  @NonNull
  public final ImageView bgView1;

  @NonNull
  public final ImageView bgView2;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView rateText;

  @NonNull
  public final TextView scoreText;

  /**
   * The seven views are received already resolved, in the parameter order shown, and stored in
   * final fields. A subclass must pass them in exactly this order, because all three TextViews and
   * both ImageViews share a type and a mix-up would not fail to compile.
   */
  protected DialogKalaScoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button againBtn, Button backBtn, ImageView bgView1, ImageView bgView2, TextView countText,
      TextView rateText, TextView scoreText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.againBtn = againBtn;
    this.backBtn = backBtn;
    this.bgView1 = bgView1;
    this.bgView2 = bgView2;
    this.countText = countText;
    this.rateText = rateText;
    this.scoreText = scoreText;
  }

  @NonNull
  public static DialogKalaScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogKalaScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogKalaScoreBinding>inflateInternal(inflater, R.layout.dialog_kala_score, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the caller must attach the root.
   */
  @NonNull
  public static DialogKalaScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogKalaScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogKalaScoreBinding>inflateInternal(inflater, R.layout.dialog_kala_score, null, false, component);
  }

  public static DialogKalaScoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogKalaScoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind builds the binding for R.layout.dialog_kala_score, and the result is cast to
    // this type.
    return (DialogKalaScoreBinding)bind(component, view, R.layout.dialog_kala_score);
  }
}

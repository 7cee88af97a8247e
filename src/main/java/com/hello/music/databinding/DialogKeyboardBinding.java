/*
 * Gives typed access to the dialog_keyboard layout: three TextViews (addView, closeView,
 * titleView) and the RecyclerView deviceRv. The inflate overloads build the layout, and bind wraps
 * one that is already inflated. Both pass R.layout.dialog_keyboard to ViewDataBinding, which
 * creates the concrete subclass. The overloads without a component argument fill in
 * DataBindingUtil's default component and forward to the deprecated variants.
 */
package com.hello.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hello.music.R;

public abstract class DialogKeyboardBinding extends ViewDataBinding {
  @NonNull
  public final TextView addView;

  @NonNull
  public final TextView closeView;

  @NonNull
  public final RecyclerView deviceRv;

  @NonNull
  public final TextView titleView;

  /**
   * Receives the views already resolved and stores each one once in a final field. A subclass must
   * keep the TextView order addView, closeView, titleView, because the types alone would not catch
   * a swap.
   */
  protected DialogKeyboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addView, TextView closeView, RecyclerView deviceRv, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addView = addView;
    this.closeView = closeView;
    this.deviceRv = deviceRv;
    this.titleView = titleView;
  }

  @NonNull
  public static DialogKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogKeyboardBinding>inflateInternal(inflater, R.layout.dialog_keyboard, root, attachToRoot, component);
  }

  /**
   * Supplies no parent and attachToRoot false, so the returned root stays detached until the
   * caller places it.
   */
  @NonNull
  public static DialogKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogKeyboardBinding>inflateInternal(inflater, R.layout.dialog_keyboard, null, false, component);
  }

  public static DialogKeyboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogKeyboardBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding by R.layout.dialog_keyboard and casts what the base bind returns.
    return (DialogKeyboardBinding)bind(component, view, R.layout.dialog_keyboard);
  }
}

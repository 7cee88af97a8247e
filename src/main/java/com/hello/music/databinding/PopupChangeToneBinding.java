/*
 * Typed access to the views of the popup_change_tone layout; inflate builds it, bind wraps a built tree.
 */
package com.hello.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hello.music.R;
import com.hello.music.ui.practice.view.ToneKeyView;

/**
 * Abstract base holding ten views. Each field is final and set once in the constructor, so the
 * references never change after binding.
 */
public abstract class PopupChangeToneBinding extends ViewDataBinding {
  @NonNull
  public final TextView authorView;

  @NonNull
  public final TextView closeView;

  @NonNull
  public final RadioButton fallingView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView resetView;

  @NonNull
  public final RadioButton risingView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView toneDisplayView;

  @NonNull
  public final RadioGroup toneGroup;

  /**
   * Custom view type from the practice UI; the Impl casts its slot to this class.
   */
  @NonNull
  public final ToneKeyView toneKeyView;

  /**
   * Parameters follow the alphabetical order of the fields, not the slot order. The Impl has to
   * pass each slot in this order, for example authorView from slot 5.
   */
  protected PopupChangeToneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView authorView,
      TextView closeView,
      RadioButton fallingView,
      TextView nameView,
      TextView resetView,
      RadioButton risingView,
      TextView titleView,
      ImageView toneDisplayView,
      RadioGroup toneGroup,
      ToneKeyView toneKeyView) {
    // Stores the root and the local field count in the base class; the Impl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.authorView = authorView;
    this.closeView = closeView;
    this.fallingView = fallingView;
    this.nameView = nameView;
    this.resetView = resetView;
    this.risingView = risingView;
    this.titleView = titleView;
    this.toneDisplayView = toneDisplayView;
    this.toneGroup = toneGroup;
    this.toneKeyView = toneKeyView;
  }
  /**
   * Delegates with the default component; attachToRoot true adds the inflated view to root.
   */
  @NonNull
  public static PopupChangeToneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupChangeToneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.popup_change_tone and returns its binding, typed by the
    // generic argument.
    return ViewDataBinding.<PopupChangeToneBinding>inflateInternal(inflater, R.layout.popup_change_tone, root, attachToRoot, component);
  }

  @NonNull
  public static PopupChangeToneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the view is not attached anywhere.
   */
  @NonNull
  @Deprecated
  public static PopupChangeToneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the view gets no layout params from a parent.
    return ViewDataBinding.<PopupChangeToneBinding>inflateInternal(inflater, R.layout.popup_change_tone, null, false, component);
  }

  /**
   * view must be the root of an inflated popup_change_tone tree.
   */
  public static PopupChangeToneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupChangeToneBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by the popup_change_tone layout id and casts it to this type.
    return (PopupChangeToneBinding)bind(component, view, R.layout.popup_change_tone);
  }
}

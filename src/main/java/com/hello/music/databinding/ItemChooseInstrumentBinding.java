/*
 * Typed access to the views of the item_choose_instrument layout; inflate builds it, bind wraps a built tree.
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

/**
 * Abstract type that callers hold. The subclass fills the three view fields, and every static
 * helper below ends in inflateInternal or the ViewDataBinding bind with
 * R.layout.item_choose_instrument.
 */
public abstract class ItemChooseInstrumentBinding extends ViewDataBinding {
  @NonNull
  public final TextView enNameText;

  @NonNull
  public final ImageView instrumentImage;

  @NonNull
  public final TextView nameText;

  /**
   * The views arrive already located by the subclass. _localFieldCount is how many observable
   * fields the base class watches; the subclass passes 0.
   */
  protected ItemChooseInstrumentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView enNameText,
      ImageView instrumentImage,
      TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.enNameText = enNameText;
    this.instrumentImage = instrumentImage;
    this.nameText = nameText;
  }
  @NonNull
  public static ItemChooseInstrumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using DataBindingUtil's default component, which is null unless one was
    // registered. With attachToRoot true, the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChooseInstrumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is passed through untyped as Object, and inflateInternal returns the binding
    // built for the inflated layout.
    return ViewDataBinding.<ItemChooseInstrumentBinding>inflateInternal(inflater, R.layout.item_choose_instrument, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChooseInstrumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChooseInstrumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the returned root is detached and has no
    // layout params from a parent; the caller must add it to a container.
    return ViewDataBinding.<ItemChooseInstrumentBinding>inflateInternal(inflater, R.layout.item_choose_instrument, null, false, component);
  }

  public static ItemChooseInstrumentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChooseInstrumentBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view tree that was already inflated from this layout, using the layout id, and casts
    // the result to this type.
    return (ItemChooseInstrumentBinding)bind(component, view, R.layout.item_choose_instrument);
  }
}

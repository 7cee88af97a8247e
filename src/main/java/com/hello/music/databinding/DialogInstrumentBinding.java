/*
 * Gives typed access to the views of the dialog_instrument layout: two RecyclerViews and three
 * TextViews. A caller obtains an instance by inflating the layout through an inflate overload, or
 * by wrapping an already inflated view with bind. Every path ends in ViewDataBinding's
 * inflateInternal or bind with R.layout.dialog_instrument, and that call returns the concrete
 * subclass. The short overloads fill in DataBindingUtil's default component and delegate to the
 * deprecated forms that take the component explicitly.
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

public abstract class DialogInstrumentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView categoryRv;

  @NonNull
  public final TextView closeView;

  @NonNull
  public final RecyclerView itemRv;

  @NonNull
  public final TextView resetView;

  @NonNull
  public final TextView titleView;

  /**
   * Only subclasses call this constructor, with views that are already resolved. The base
   * constructor first records the component, root and local field count, then each view is stored
   * in a final field that never changes for the life of the binding.
   */
  protected DialogInstrumentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView categoryRv, TextView closeView, RecyclerView itemRv, TextView resetView,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryRv = categoryRv;
    this.closeView = closeView;
    this.itemRv = itemRv;
    this.resetView = resetView;
    this.titleView = titleView;
  }

  @NonNull
  public static DialogInstrumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogInstrumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogInstrumentBinding>inflateInternal(inflater, R.layout.dialog_instrument, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent: the delegate passes a null root and false for attachToRoot, so the
   * caller must place the returned root view itself.
   */
  @NonNull
  public static DialogInstrumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogInstrumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogInstrumentBinding>inflateInternal(inflater, R.layout.dialog_instrument, null, false, component);
  }

  public static DialogInstrumentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes that the base bind returns a binding for this layout, since it is keyed by
   * R.layout.dialog_instrument.
   */
  @Deprecated
  public static DialogInstrumentBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogInstrumentBinding)bind(component, view, R.layout.dialog_instrument);
  }
}

/*
 * Typed access to the views of the item_scan_midi_device layout; inflate builds it, bind wraps a built tree.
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

import com.hello.music.R;

/**
 * Abstract type that callers hold. The subclass fills nameText and stateText, and the static
 * helpers end in inflateInternal or the ViewDataBinding bind with R.layout.item_scan_midi_device.
 */
public abstract class ItemScanMidiDeviceBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView stateText;

  /**
   * Both text views arrive already located. _localFieldCount is the number of observable fields
   * the base class tracks, which the subclass passes as 0.
   */
  protected ItemScanMidiDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameText,
      TextView stateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.stateText = stateText;
  }
  @NonNull
  public static ItemScanMidiDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemScanMidiDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Forwards the untyped component. With attachToRoot true, the inflated tree is added to root.
    return ViewDataBinding.<ItemScanMidiDeviceBinding>inflateInternal(inflater, R.layout.item_scan_midi_device, root, attachToRoot, component);
  }

  @NonNull
  public static ItemScanMidiDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemScanMidiDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attach leave the root detached and without parent layout params, so the
    // caller attaches it.
    return ViewDataBinding.<ItemScanMidiDeviceBinding>inflateInternal(inflater, R.layout.item_scan_midi_device, null, false, component);
  }

  public static ItemScanMidiDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemScanMidiDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing item_scan_midi_device tree and casts the binding to this type.
    return (ItemScanMidiDeviceBinding)bind(component, view, R.layout.item_scan_midi_device);
  }
}

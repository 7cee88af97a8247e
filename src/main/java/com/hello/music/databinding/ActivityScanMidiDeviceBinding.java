/*
 * Typed access to the views of the activity_scan_midi_device layout; inflate builds it, bind wraps a built tree.
 */
package com.hello.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hello.music.R;

/**
 * Abstract so that callers work only with the typed view fields; a subclass finds the views in the
 * inflated tree and hands them to the constructor, and the static methods below return that
 * subclass as this type.
 */
public abstract class ActivityScanMidiDeviceBinding extends ViewDataBinding {
  /**
   * Set once in the constructor; in the subclass shown it is the ImageView with id iv_back, cast
   * from slot 1 of the mapped views.
   */
  @NonNull
  public final ImageView ivBack;

  /**
   * Comes from id midi_device_rv; the binding gives it no adapter or layout manager, so the owning
   * screen must set both before any rows appear.
   */
  @NonNull
  public final RecyclerView midiDeviceRv;

  /**
   * Protected, so only a subclass calls it after it has located the views; _localFieldCount tells
   * ViewDataBinding how many observable fields it must track.
   */
  protected ActivityScanMidiDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack,
      RecyclerView midiDeviceRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.midiDeviceRv = midiDeviceRv;
  }
  @NonNull
  public static ActivityScanMidiDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and defers to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScanMidiDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_scan_midi_device; with attachToRoot true the new tree is
    // added to root, otherwise a non-null root only supplies layout parameters for the new root
    // view.
    return ViewDataBinding.<ActivityScanMidiDeviceBinding>inflateInternal(inflater, R.layout.activity_scan_midi_device, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityScanMidiDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument form below, with the default component filled in.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScanMidiDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view is detached and gets layout
    // parameters only when the caller adds it somewhere.
    return ViewDataBinding.<ActivityScanMidiDeviceBinding>inflateInternal(inflater, R.layout.activity_scan_midi_device, null, false, component);
  }

  public static ActivityScanMidiDeviceBinding bind(@NonNull View view) {
    // The view must be the root of a tree already inflated from activity_scan_midi_device; the
    // default component is supplied.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScanMidiDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding for this layout id, and the result is cast to this
    // abstract type.
    return (ActivityScanMidiDeviceBinding)bind(component, view, R.layout.activity_scan_midi_device);
  }
}

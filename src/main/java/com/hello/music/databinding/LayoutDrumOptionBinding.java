/*
 * Typed access to the views of the layout_drum_option layout; inflate builds it, bind wraps a built tree.
 */
package com.hello.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hello.music.R;

public abstract class LayoutDrumOptionBinding extends ViewDataBinding {
  /**
   * Nine Switch fields and two CheckBox fields, each assigned once from its mapped slot in the
   * constructor. Their checked state is read and set by callers, since the binding writes nothing.
   */
  @NonNull
  public final Switch appSwitch;

  @NonNull
  public final Switch chorusSwitch;

  @NonNull
  public final Switch delaySwitch;

  @NonNull
  public final Switch effectSwitch;

  @NonNull
  public final Switch ledSwitch;

  @NonNull
  public final Switch metronomeSwitch;

  @NonNull
  public final Switch pianoSwitch;

  /**
   * playCb and recordCb are CheckBoxes, not Switches. The subclass casts slots 11 and 10 to
   * CheckBox, so the layout views with those ids must be CheckBoxes.
   */
  @NonNull
  public final CheckBox playCb;

  @NonNull
  public final CheckBox recordCb;

  @NonNull
  public final Switch resonateSwitch;

  @NonNull
  public final Switch reverberationSwitch;

  /**
   * The eleven view parameters are in alphabetical order of field name, which differs from slot
   * order. The subclass must keep each cast aligned with its own slot, or views land in the wrong
   * fields.
   */
  protected LayoutDrumOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Switch appSwitch,
      Switch chorusSwitch,
      Switch delaySwitch,
      Switch effectSwitch,
      Switch ledSwitch,
      Switch metronomeSwitch,
      Switch pianoSwitch,
      CheckBox playCb,
      CheckBox recordCb,
      Switch resonateSwitch,
      Switch reverberationSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appSwitch = appSwitch;
    this.chorusSwitch = chorusSwitch;
    this.delaySwitch = delaySwitch;
    this.effectSwitch = effectSwitch;
    this.ledSwitch = ledSwitch;
    this.metronomeSwitch = metronomeSwitch;
    this.pianoSwitch = pianoSwitch;
    this.playCb = playCb;
    this.recordCb = recordCb;
    this.resonateSwitch = resonateSwitch;
    this.reverberationSwitch = reverberationSwitch;
  }
  /**
   * Passing attachToRoot true adds the tree to root. Passing false only uses root for the top
   * view's LayoutParams.
   */
  @NonNull
  public static LayoutDrumOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDrumOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutDrumOptionBinding>inflateInternal(inflater, R.layout.layout_drum_option, root, attachToRoot, component);
  }

  /**
   * With no parent, the top view is created without LayoutParams until a caller adds it to a
   * container.
   */
  @NonNull
  public static LayoutDrumOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDrumOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutDrumOptionBinding>inflateInternal(inflater, R.layout.layout_drum_option, null, false, component);
  }

  /**
   * Expects the top view of an inflated layout_drum_option tree, and casts the generic binding to
   * this type.
   */
  public static LayoutDrumOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDrumOptionBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutDrumOptionBinding)bind(component, view, R.layout.layout_drum_option);
  }
}

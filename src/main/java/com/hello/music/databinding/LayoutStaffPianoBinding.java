/*
 * Gives typed access to the PianoKeyBoard of layout_staff_piano, plus an optional connection-state
 * TextView. The inflate overloads inflate that layout, and bind wraps an existing view. Each
 * returns a subclass that passes both views through the protected constructor.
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
import com.lorberio.miditools.keyboard.PianoKeyBoard;

public abstract class LayoutStaffPianoBinding extends ViewDataBinding {
  /**
   * Nullable, unlike keyboard: a subclass may pass null when its layout has no such view, so
   * callers must check it before use.
   */
  @Nullable
  public final TextView connectStateView;

  @NonNull
  public final PianoKeyBoard keyboard;

  /**
   * Arguments come in the order connectStateView, then keyboard; both fields are final and set
   * once.
   */
  protected LayoutStaffPianoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView connectStateView, PianoKeyBoard keyboard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.connectStateView = connectStateView;
    this.keyboard = keyboard;
  }

  @NonNull
  public static LayoutStaffPianoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutStaffPianoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutStaffPianoBinding>inflateInternal(inflater, R.layout.layout_staff_piano, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutStaffPianoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutStaffPianoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with a null parent; the caller attaches getRoot() itself.
    return ViewDataBinding.<LayoutStaffPianoBinding>inflateInternal(inflater, R.layout.layout_staff_piano, null, false, component);
  }

  public static LayoutStaffPianoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutStaffPianoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from layout_staff_piano.
    return (LayoutStaffPianoBinding)bind(component, view, R.layout.layout_staff_piano);
  }
}

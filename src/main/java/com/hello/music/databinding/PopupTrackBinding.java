/*
 * Holds direct references to the fifteen views of the popup_track layout and creates them through
 * the data binding framework. The views form two matching sides, left and right. Each side has a
 * Switch, a GridRadioGroup and four RadioButtons for blue, red, green and disable, and the layout
 * adds title, reset and close texts. Every static inflate and bind method ends in ViewDataBinding,
 * which builds the generated subclass and hands each view to the protected constructor. Callers
 * read the public fields once inflate or bind has returned.
 */
package com.hello.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hello.music.R;
import com.hello.music.ui.practice.view.GridRadioGroup;

public abstract class PopupTrackBinding extends ViewDataBinding {
  @NonNull
  public final TextView closeView;

  @NonNull
  public final RadioButton leftBlueRb;

  @NonNull
  public final RadioButton leftDisableRb;

  @NonNull
  public final RadioButton leftGreenRb;

  @NonNull
  public final GridRadioGroup leftGroup;

  @NonNull
  public final RadioButton leftRedRb;

  @NonNull
  public final Switch leftSwitch;

  @NonNull
  public final TextView resetView;

  @NonNull
  public final RadioButton rightBlueRb;

  @NonNull
  public final RadioButton rightDisableRb;

  @NonNull
  public final RadioButton rightGreenRb;

  @NonNull
  public final GridRadioGroup rightGroup;

  @NonNull
  public final RadioButton rightRedRb;

  @NonNull
  public final Switch rightSwitch;

  @NonNull
  public final TextView titleView;

  /**
   * Only a subclass that has already found every view calls this; _localFieldCount is passed on so
   * the base class knows how many observed fields it must track.
   */
  protected PopupTrackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView closeView, RadioButton leftBlueRb, RadioButton leftDisableRb, RadioButton leftGreenRb,
      GridRadioGroup leftGroup, RadioButton leftRedRb, Switch leftSwitch, TextView resetView,
      RadioButton rightBlueRb, RadioButton rightDisableRb, RadioButton rightGreenRb,
      GridRadioGroup rightGroup, RadioButton rightRedRb, Switch rightSwitch, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeView = closeView;
    this.leftBlueRb = leftBlueRb;
    this.leftDisableRb = leftDisableRb;
    this.leftGreenRb = leftGreenRb;
    this.leftGroup = leftGroup;
    this.leftRedRb = leftRedRb;
    this.leftSwitch = leftSwitch;
    this.resetView = resetView;
    this.rightBlueRb = rightBlueRb;
    this.rightDisableRb = rightDisableRb;
    this.rightGreenRb = rightGreenRb;
    this.rightGroup = rightGroup;
    this.rightRedRb = rightRedRb;
    this.rightSwitch = rightSwitch;
    this.titleView = titleView;
  }

  @NonNull
  public static PopupTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component; with attachToRoot true the inflated tree is
    // added to root, so root must not be null in that case.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupTrackBinding>inflateInternal(inflater, R.layout.popup_track, root, attachToRoot, component);
  }

  @NonNull
  public static PopupTrackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a view tree
    // itself.
    return ViewDataBinding.<PopupTrackBinding>inflateInternal(inflater, R.layout.popup_track, null, false, component);
  }

  public static PopupTrackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupTrackBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses a view that was already inflated from popup_track; the cast holds because the
    // framework returns the binding generated for that layout id.
    return (PopupTrackBinding)bind(component, view, R.layout.popup_track);
  }
}

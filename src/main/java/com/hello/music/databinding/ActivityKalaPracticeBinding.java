/*
 * Typed access to the views of the activity_kala_practice layout; inflate builds it, bind wraps a built tree.
 */
package com.hello.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hello.music.R;
import com.hello.music.ui.practice.view.KalaView;
import com.lorberio.miditools.keyboard.PianoKeyBoard;

/**
 * Exposes the fourteen views of activity_kala_practice reached by id, each filled from a fixed
 * slot of ActivityKalaPracticeBindingImpl's binding array.
 */
public abstract class ActivityKalaPracticeBinding extends ViewDataBinding {
  /**
   * Slot 9, R.id.acco_iv.
   */
  @NonNull
  public final ImageView accoIv;

  /**
   * Slot 13, R.id.anim_view.
   */
  @NonNull
  public final ImageView animView;

  /**
   * Slot 3, R.id.author_text.
   */
  @NonNull
  public final TextView authorText;

  /**
   * Slot 1, R.id.backIv.
   */
  @NonNull
  public final ImageView backIv;

  /**
   * Slot 4, R.id.connect_state_text.
   */
  @NonNull
  public final TextView connectStateText;

  /**
   * Slot 14, R.id.keyboard.
   */
  @NonNull
  public final PianoKeyBoard keyboard;

  /**
   * Slot 2, R.id.name_text.
   */
  @NonNull
  public final TextView nameText;

  /**
   * Slot 12, R.id.note_state_iv.
   */
  @NonNull
  public final ImageView noteStateIv;

  /**
   * Slot 5, R.id.progress_bar.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Slot 8, R.id.refresh_iv.
   */
  @NonNull
  public final ImageView refreshIv;

  /**
   * Slot 11, R.id.rhythm_cb.
   */
  @NonNull
  public final CheckBox rhythmCb;

  /**
   * Slot 10, R.id.speed_iv.
   */
  @NonNull
  public final ImageView speedIv;

  /**
   * Slot 7, R.id.state_iv.
   */
  @NonNull
  public final ImageView stateIv;

  /**
   * Slot 6, R.id.surface_view.
   */
  @NonNull
  public final KalaView surfaceView;

  /**
   * Parameters follow field-name order, not slot order, so the subclass must pick each slot by
   * position; swapping two same-typed arguments, such as the ImageViews, would compile and
   * silently misassign views.
   */
  protected ActivityKalaPracticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView accoIv,
      ImageView animView,
      TextView authorText,
      ImageView backIv,
      TextView connectStateText,
      PianoKeyBoard keyboard,
      TextView nameText,
      ImageView noteStateIv,
      ProgressBar progressBar,
      ImageView refreshIv,
      CheckBox rhythmCb,
      ImageView speedIv,
      ImageView stateIv,
      KalaView surfaceView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accoIv = accoIv;
    this.animView = animView;
    this.authorText = authorText;
    this.backIv = backIv;
    this.connectStateText = connectStateText;
    this.keyboard = keyboard;
    this.nameText = nameText;
    this.noteStateIv = noteStateIv;
    this.progressBar = progressBar;
    this.refreshIv = refreshIv;
    this.rhythmCb = rhythmCb;
    this.speedIv = speedIv;
    this.stateIv = stateIv;
    this.surfaceView = surfaceView;
  }
  @NonNull
  public static ActivityKalaPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and defers to the inflating overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityKalaPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters.
    return ViewDataBinding.<ActivityKalaPracticeBinding>inflateInternal(inflater, R.layout.activity_kala_practice, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityKalaPracticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityKalaPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching; the caller places the returned tree.
    return ViewDataBinding.<ActivityKalaPracticeBinding>inflateInternal(inflater, R.layout.activity_kala_practice, null, false, component);
  }

  public static ActivityKalaPracticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityKalaPracticeBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for R.layout.activity_kala_practice on view.
    return (ActivityKalaPracticeBinding)bind(component, view, R.layout.activity_kala_practice);
  }
}

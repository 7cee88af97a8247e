/*
 * Holds typed references to every widget of the layout_piano_option layout, so callers can reach
 * the piano option panel's checkboxes, switches, buttons and text views without findViewById. A
 * caller gets an instance in one of two ways: the static inflate overloads inflate the layout
 * resource, and bind wraps a view that is already inflated. Both routes go through
 * ViewDataBinding, which builds the concrete subclass and fills these fields through the protected
 * constructor. The fields are final and assigned once, so the set of widgets is fixed for the life
 * of the binding.
 */
package com.hello.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hello.music.R;

/**
 * Abstract so that the concrete subclass does the view lookup; other code should hold this type
 * and only read its public widget fields.
 */
public abstract class LayoutPianoOptionBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox aRhythmCb;

  @NonNull
  public final Switch appSwitch;

  @NonNull
  public final CheckBox bRhythmCb;

  @NonNull
  public final CheckBox bothTeachCb;

  @NonNull
  public final CheckBox chordCb;

  @NonNull
  public final CheckBox chorusCb;

  @NonNull
  public final CheckBox clapCb;

  @NonNull
  public final CheckBox codaCb;

  @NonNull
  public final CheckBox demoCb;

  @NonNull
  public final CheckBox effectCb;

  @NonNull
  public final Button increaseBtn;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final CheckBox instrumentCb;

  @NonNull
  public final Switch ledSwitch;

  @NonNull
  public final CheckBox leftTeachCb;

  @NonNull
  public final CheckBox metronomeCb;

  @NonNull
  public final CheckBox metronomeTypeCb;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final CheckBox octaveCb;

  @NonNull
  public final GridLayout optionLayout;

  @NonNull
  public final CheckBox partInstrumentCb;

  @NonNull
  public final CheckBox partKeyboardCb;

  @NonNull
  public final Button partVolumeIncreaseBtn;

  @NonNull
  public final Button partVolumeReduceBtn;

  @NonNull
  public final Switch pianoSwitch;

  @NonNull
  public final CheckBox playCb;

  @NonNull
  public final CheckBox practiceCb;

  @NonNull
  public final CheckBox preludeCb;

  @NonNull
  public final CheckBox presetCb;

  @NonNull
  public final CheckBox recordCb;

  @NonNull
  public final Button reduceBtn;

  @NonNull
  public final CheckBox resonateCb;

  @NonNull
  public final CheckBox reverberationCb;

  @NonNull
  public final CheckBox rhythmCb;

  @NonNull
  public final CheckBox rightTeachCb;

  @NonNull
  public final CheckBox setting1Cb;

  @NonNull
  public final CheckBox setting2Cb;

  @NonNull
  public final CheckBox setting3Cb;

  @NonNull
  public final CheckBox splitIndexCb;

  @NonNull
  public final CheckBox storageCb;

  @NonNull
  public final CheckBox storageSettingCb;

  @NonNull
  public final CheckBox strengthCb;

  @NonNull
  public final CheckBox syncCb;

  @NonNull
  public final TextView tempoText;

  @NonNull
  public final CheckBox transposeCb;

  @NonNull
  public final TextView voiceText;

  @NonNull
  public final TextView volumeText;

  /**
   * Parameters come in alphabetical order of field name, not in layout order, so a subclass must
   * pass widgets in exactly this sequence. Swapping two arguments of the same type, such as two
   * CheckBox values, still compiles but wires the wrong widget to the field. _localFieldCount is
   * handed straight to ViewDataBinding.
   */
  protected LayoutPianoOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox aRhythmCb, Switch appSwitch, CheckBox bRhythmCb, CheckBox bothTeachCb,
      CheckBox chordCb, CheckBox chorusCb, CheckBox clapCb, CheckBox codaCb, CheckBox demoCb,
      CheckBox effectCb, Button increaseBtn, ConstraintLayout infoLayout, CheckBox instrumentCb,
      Switch ledSwitch, CheckBox leftTeachCb, CheckBox metronomeCb, CheckBox metronomeTypeCb,
      TextView nameText, CheckBox octaveCb, GridLayout optionLayout, CheckBox partInstrumentCb,
      CheckBox partKeyboardCb, Button partVolumeIncreaseBtn, Button partVolumeReduceBtn,
      Switch pianoSwitch, CheckBox playCb, CheckBox practiceCb, CheckBox preludeCb,
      CheckBox presetCb, CheckBox recordCb, Button reduceBtn, CheckBox resonateCb,
      CheckBox reverberationCb, CheckBox rhythmCb, CheckBox rightTeachCb, CheckBox setting1Cb,
      CheckBox setting2Cb, CheckBox setting3Cb, CheckBox splitIndexCb, CheckBox storageCb,
      CheckBox storageSettingCb, CheckBox strengthCb, CheckBox syncCb, TextView tempoText,
      CheckBox transposeCb, TextView voiceText, TextView volumeText) {
    // The base constructor has to run before any field is set; it records the binding component
    // and the root view.
    super(_bindingComponent, _root, _localFieldCount);
    this.aRhythmCb = aRhythmCb;
    this.appSwitch = appSwitch;
    this.bRhythmCb = bRhythmCb;
    this.bothTeachCb = bothTeachCb;
    this.chordCb = chordCb;
    this.chorusCb = chorusCb;
    this.clapCb = clapCb;
    this.codaCb = codaCb;
    this.demoCb = demoCb;
    this.effectCb = effectCb;
    this.increaseBtn = increaseBtn;
    this.infoLayout = infoLayout;
    this.instrumentCb = instrumentCb;
    this.ledSwitch = ledSwitch;
    this.leftTeachCb = leftTeachCb;
    this.metronomeCb = metronomeCb;
    this.metronomeTypeCb = metronomeTypeCb;
    this.nameText = nameText;
    this.octaveCb = octaveCb;
    this.optionLayout = optionLayout;
    this.partInstrumentCb = partInstrumentCb;
    this.partKeyboardCb = partKeyboardCb;
    this.partVolumeIncreaseBtn = partVolumeIncreaseBtn;
    this.partVolumeReduceBtn = partVolumeReduceBtn;
    this.pianoSwitch = pianoSwitch;
    this.playCb = playCb;
    this.practiceCb = practiceCb;
    this.preludeCb = preludeCb;
    this.presetCb = presetCb;
    this.recordCb = recordCb;
    this.reduceBtn = reduceBtn;
    this.resonateCb = resonateCb;
    this.reverberationCb = reverberationCb;
    this.rhythmCb = rhythmCb;
    this.rightTeachCb = rightTeachCb;
    this.setting1Cb = setting1Cb;
    this.setting2Cb = setting2Cb;
    this.setting3Cb = setting3Cb;
    this.splitIndexCb = splitIndexCb;
    this.storageCb = storageCb;
    this.storageSettingCb = storageSettingCb;
    this.strengthCb = strengthCb;
    this.syncCb = syncCb;
    this.tempoText = tempoText;
    this.transposeCb = transposeCb;
    this.voiceText = voiceText;
    this.volumeText = volumeText;
  }

  /**
   * Inflates with the default binding component. With attachToRoot false, root only supplies
   * layout parameters, and the caller must add getRoot() to a parent itself.
   */
  @NonNull
  public static LayoutPianoOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The caller's component is passed unchanged to inflateInternal, together with the layout
   * resource id.
   */
  @NonNull
  @Deprecated
  public static LayoutPianoOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutPianoOptionBinding>inflateInternal(inflater, R.layout.layout_piano_option, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent at all, so no parent layout parameters apply and the returned root is
   * detached.
   */
  @NonNull
  public static LayoutPianoOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPianoOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attaching, the same as the one-argument overload.
    return ViewDataBinding.<LayoutPianoOptionBinding>inflateInternal(inflater, R.layout.layout_piano_option, null, false, component);
  }

  /**
   * Wraps an already inflated view using the default component. The result is cast to this type,
   * so the view must come from layout_piano_option.
   */
  public static LayoutPianoOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPianoOptionBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutPianoOptionBinding)bind(component, view, R.layout.layout_piano_option);
  }
}

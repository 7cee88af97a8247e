/*
 * Typed access to the views of the activity_staff_practice layout; inflate builds it, bind wraps a built tree.
 */
package com.hello.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hello.music.R;
import uk.co.braredor.seescoreandroid.MusicPlayerView;

/**
 * Holds the practice screen's views as public final fields: header rows, playback option controls,
 * a score view, a connection status text and an instrument container, twenty-one fields in all.
 */
public abstract class ActivityStaffPracticeBinding extends ViewDataBinding {
  /**
   * From id acco_view; the subclass shown takes it from slot 13.
   */
  @NonNull
  public final TextView accoView;

  /**
   * The ImageView from id anim_view; the binding starts no animation on it.
   */
  @NonNull
  public final ImageView animView;

  /**
   * A TextView from id connect_state_view; its text is never set here, so the caller must update
   * it.
   */
  @NonNull
  public final TextView connectStateView;

  /**
   * From id exit_score_view, which the subclass reads from slot 7.
   */
  @NonNull
  public final TextView exitScoreView;

  @NonNull
  public final TextView followView;

  /**
   * A FrameLayout from id instrument_container with nothing added by the binding; any child views
   * must be placed by the owner.
   */
  @NonNull
  public final FrameLayout instrumentContainer;

  /**
   * From id iv_back, slot 2 in the subclass shown.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivReplay;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivTimbre;

  @NonNull
  public final TextView loopView;

  @NonNull
  public final TextView moreView;

  /**
   * The MusicPlayerView from id music_player_view; nothing here loads content into it, so the
   * owner must do that before anything is shown.
   */
  @NonNull
  public final MusicPlayerView musicPlayerView;

  /**
   * nor_header_layout and scoreHeaderLayout are two separate header rows; the binding changes the
   * visibility of neither.
   */
  @NonNull
  public final LinearLayout norHeaderLayout;

  /**
   * A LinearLayout from id option_layout, mapped to slot 9.
   */
  @NonNull
  public final LinearLayout optionLayout;

  @NonNull
  public final ImageView playView;

  /**
   * A CheckBox from id rhythm_view; its checked state is not read or written by the binding.
   */
  @NonNull
  public final CheckBox rhythmView;

  @NonNull
  public final LinearLayout scoreHeaderLayout;

  /**
   * Marked Nullable unlike every other field; the subclass shown always passes null, so callers
   * must null-check before use.
   */
  @Nullable
  public final TextView songNameTv;

  @NonNull
  public final TextView speedView;

  /**
   * Parameters follow alphabetical field order, which lets the subclass pass each slot by name
   * regardless of where the view sits in the layout.
   */
  protected ActivityStaffPracticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView accoView,
      ImageView animView,
      TextView connectStateView,
      TextView exitScoreView,
      TextView followView,
      FrameLayout instrumentContainer,
      ImageView ivBack,
      ImageView ivDownload,
      ImageView ivReplay,
      ImageView ivSetting,
      ImageView ivTimbre,
      TextView loopView,
      TextView moreView,
      MusicPlayerView musicPlayerView,
      LinearLayout norHeaderLayout,
      LinearLayout optionLayout,
      ImageView playView,
      CheckBox rhythmView,
      LinearLayout scoreHeaderLayout,
      TextView songNameTv,
      TextView speedView) {
    // Base constructor first; each field is final, so the twenty-one assignments below are its
    // only writes.
    super(_bindingComponent, _root, _localFieldCount);
    this.accoView = accoView;
    this.animView = animView;
    this.connectStateView = connectStateView;
    this.exitScoreView = exitScoreView;
    this.followView = followView;
    this.instrumentContainer = instrumentContainer;
    this.ivBack = ivBack;
    this.ivDownload = ivDownload;
    this.ivReplay = ivReplay;
    this.ivSetting = ivSetting;
    this.ivTimbre = ivTimbre;
    this.loopView = loopView;
    this.moreView = moreView;
    this.musicPlayerView = musicPlayerView;
    this.norHeaderLayout = norHeaderLayout;
    this.optionLayout = optionLayout;
    this.playView = playView;
    this.rhythmView = rhythmView;
    this.scoreHeaderLayout = scoreHeaderLayout;
    // Receives null from the subclass shown, matching the Nullable mark on the field.
    this.songNameTv = songNameTv;
    this.speedView = speedView;
  }
  @NonNull
  public static ActivityStaffPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and defers to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStaffPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_staff_practice; with attachToRoot true the tree joins
    // root, otherwise a non-null root only sets layout parameters.
    return ViewDataBinding.<ActivityStaffPracticeBinding>inflateInternal(inflater, R.layout.activity_staff_practice, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStaffPracticeBinding inflate(@NonNull LayoutInflater inflater) {
    // One-argument form: default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStaffPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false, so the caller gets a detached tree and must add its root view itself.
    return ViewDataBinding.<ActivityStaffPracticeBinding>inflateInternal(inflater, R.layout.activity_staff_practice, null, false, component);
  }

  public static ActivityStaffPracticeBinding bind(@NonNull View view) {
    // The view must already be the root of an activity_staff_practice tree; the default component
    // is filled in.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStaffPracticeBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding by layout id, and the result is cast to this abstract
    // type.
    return (ActivityStaffPracticeBinding)bind(component, view, R.layout.activity_staff_practice);
  }
}

/*
 * Provides the typed handle for activity_video_layout. Its eleven final view fields cover a
 * ListGSYVideoPlayer named detailPlayer, the back and touch images, and the text and image views
 * around it for author, content, like, comment and share. The fields are set once by the subclass
 * constructor from the views it finds in the inflated tree. The inflate overloads create the tree
 * from R.layout.activity_video_layout, and bind wraps an existing tree. The overloads without a
 * component argument pass DataBindingUtil's default component to the deprecated ones.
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
import com.shuyu.gsyvideoplayer.video.ListGSYVideoPlayer;

public abstract class ActivityVideoLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView comment;

  @NonNull
  public final TextView commentAction;

  @NonNull
  public final TextView content;

  @NonNull
  public final ListGSYVideoPlayer detailPlayer;

  @NonNull
  public final ImageView focus;

  @NonNull
  public final TextView like;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView share;

  @NonNull
  public final ImageView touch;

  /**
   * Parameters follow the field names in order, not their positions in the layout, so each
   * argument must match by name. Several share a type, such as the five TextViews, so a misordered
   * call still compiles.
   */
  protected ActivityVideoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatar, ImageView backIv, TextView comment, TextView commentAction, TextView content,
      ListGSYVideoPlayer detailPlayer, ImageView focus, TextView like, TextView nameTv, TextView share,
      ImageView touch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.backIv = backIv;
    this.comment = comment;
    this.commentAction = commentAction;
    this.content = content;
    this.detailPlayer = detailPlayer;
    this.focus = focus;
    this.like = like;
    this.nameTv = nameTv;
    this.share = share;
    this.touch = touch;
  }

  @NonNull
  public static ActivityVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the subclass instance for this layout id, already holding every mapped view.
    return ViewDataBinding.<ActivityVideoLayoutBinding>inflateInternal(inflater, R.layout.activity_video_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates the tree with no parent, so no parent layout parameters apply until the caller adds
    // it somewhere.
    return ViewDataBinding.<ActivityVideoLayoutBinding>inflateInternal(inflater, R.layout.activity_video_layout, null, false, component);
  }

  public static ActivityVideoLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The downcast is valid because the lookup uses activity_video_layout's id.
    return (ActivityVideoLayoutBinding)bind(component, view, R.layout.activity_video_layout);
  }
}

/*
 * Typed access to the views of the activity_message_notification_list layout; inflate builds it, bind wraps a built tree.
 */
package com.hello.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hello.music.R;
import com.hjq.bar.TitleBar;

/**
 * Abstract base for activity_message_notification_list with sixteen views. There are five
 * RelativeLayout rows (comment, like, follow, examine and system), one TitleBar, and two TextViews
 * for each row.
 */
public abstract class ActivityMessageNotificationListBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout btnComment;

  @NonNull
  public final RelativeLayout btnExamine;

  @NonNull
  public final RelativeLayout btnFollow;

  @NonNull
  public final RelativeLayout btnLike;

  @NonNull
  public final RelativeLayout btnSystem;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Every row has a content text and a number text named after it. For example, tvLikeContent and
   * tvLikeNum go with btnLike.
   */
  @NonNull
  public final TextView tvCommentContent;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvExamineContent;

  @NonNull
  public final TextView tvExamineNum;

  @NonNull
  public final TextView tvFollowContent;

  @NonNull
  public final TextView tvFollowNum;

  @NonNull
  public final TextView tvLikeContent;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvSystemContent;

  @NonNull
  public final TextView tvSystemNum;

  /**
   * The parameters come in alphabetical order of the field names, not in layout order. Several
   * parameters share a type, so passing two of them in swapped positions would still compile but
   * would fill the wrong fields. Subclasses must keep this exact order.
   */
  protected ActivityMessageNotificationListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout btnComment,
      RelativeLayout btnExamine,
      RelativeLayout btnFollow,
      RelativeLayout btnLike,
      RelativeLayout btnSystem,
      TitleBar titleBar,
      TextView tvCommentContent,
      TextView tvCommentNum,
      TextView tvExamineContent,
      TextView tvExamineNum,
      TextView tvFollowContent,
      TextView tvFollowNum,
      TextView tvLikeContent,
      TextView tvLikeNum,
      TextView tvSystemContent,
      TextView tvSystemNum) {
    // The view fields are final, so they are assigned once here and never change for the life of
    // the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnComment = btnComment;
    this.btnExamine = btnExamine;
    this.btnFollow = btnFollow;
    this.btnLike = btnLike;
    this.btnSystem = btnSystem;
    this.titleBar = titleBar;
    this.tvCommentContent = tvCommentContent;
    this.tvCommentNum = tvCommentNum;
    this.tvExamineContent = tvExamineContent;
    this.tvExamineNum = tvExamineNum;
    this.tvFollowContent = tvFollowContent;
    this.tvFollowNum = tvFollowNum;
    this.tvLikeContent = tvLikeContent;
    this.tvLikeNum = tvLikeNum;
    this.tvSystemContent = tvSystemContent;
    this.tvSystemNum = tvSystemNum;
  }
  @NonNull
  public static ActivityMessageNotificationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component from DataBindingUtil to the four-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMessageNotificationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_message_notification_list. attachToRoot decides whether the new
    // tree is added to root or only takes its layout parameters.
    return ViewDataBinding.<ActivityMessageNotificationListBinding>inflateInternal(inflater, R.layout.activity_message_notification_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMessageNotificationListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach getRoot() to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMessageNotificationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the tree is neither attached nor given layout parameters from a
    // container.
    return ViewDataBinding.<ActivityMessageNotificationListBinding>inflateInternal(inflater, R.layout.activity_message_notification_list, null, false, component);
  }

  public static ActivityMessageNotificationListBinding bind(@NonNull View view) {
    // Use this on a tree that was already inflated from this layout, for example a view that was
    // inflated elsewhere.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMessageNotificationListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when view is the root of a tree inflated from
    // activity_message_notification_list.
    return (ActivityMessageNotificationListBinding)bind(component, view, R.layout.activity_message_notification_list);
  }
}

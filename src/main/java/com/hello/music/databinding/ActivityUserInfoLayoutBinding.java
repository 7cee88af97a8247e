/*
 * Provides the typed handle for activity_user_info_layout, with thirteen non-null fields for the
 * views a screen reads or changes directly: the header, back and save controls, the avatar row,
 * and the name, gender and location rows. The fields are final and are set once in the
 * constructor, so they point at the same view objects for the binding's whole life. The inflate
 * overloads create the tree from R.layout.activity_user_info_layout, and bind wraps a tree that
 * already exists. The overloads without a component argument pass the default component to the
 * deprecated ones. No variable or getter is declared here, so a screen feeds data to these views
 * only through the fields.
 */
package com.hello.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hello.music.R;

public abstract class ActivityUserInfoLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final RelativeLayout avatarRly;

  @NonNull
  public final LinearLayout genderLly;

  @NonNull
  public final TextView genderTv;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView locationEdt;

  @NonNull
  public final LinearLayout locationLly;

  @NonNull
  public final LinearLayout nameLly;

  @NonNull
  public final EditText nameTv;

  @NonNull
  public final TextView save;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ImageView uploadAvatar;

  /**
   * The subclass supplies each view in this parameter order, which follows the field names and not
   * their position in the layout. Swapping two arguments of the same type, such as two
   * LinearLayouts, would compile and silently bind the wrong rows.
   */
  protected ActivityUserInfoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatar, RelativeLayout avatarRly, LinearLayout genderLly, TextView genderTv,
      ConstraintLayout headerLayout, ImageView ivBack, TextView locationEdt,
      LinearLayout locationLly, LinearLayout nameLly, EditText nameTv, TextView save,
      TextView titleTv, ImageView uploadAvatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.avatarRly = avatarRly;
    this.genderLly = genderLly;
    this.genderTv = genderTv;
    this.headerLayout = headerLayout;
    this.ivBack = ivBack;
    this.locationEdt = locationEdt;
    this.locationLly = locationLly;
    this.nameLly = nameLly;
    this.nameTv = nameTv;
    this.save = save;
    this.titleTv = titleTv;
    this.uploadAvatar = uploadAvatar;
  }

  @NonNull
  public static ActivityUserInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding inflates the layout and returns the concrete binding that this layout id
    // resolves to.
    return ViewDataBinding.<ActivityUserInfoLayoutBinding>inflateInternal(inflater, R.layout.activity_user_info_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The tree is left detached; the caller must add the root to a window or parent itself.
    return ViewDataBinding.<ActivityUserInfoLayoutBinding>inflateInternal(inflater, R.layout.activity_user_info_layout, null, false, component);
  }

  public static ActivityUserInfoLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserInfoLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup is keyed by activity_user_info_layout.
    return (ActivityUserInfoLayoutBinding)bind(component, view, R.layout.activity_user_info_layout);
  }
}

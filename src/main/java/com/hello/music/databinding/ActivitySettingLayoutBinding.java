/*
 * Typed access to the views of the activity_setting_layout layout; inflate builds it, bind wraps a built tree.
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

/**
 * Holds the settings layout's nine views as public final fields; eight are TextViews and ivBack is
 * the only ImageView.
 */
public abstract class ActivitySettingLayoutBinding extends ViewDataBinding {
  /**
   * agreement1 to agreement3 are three distinct TextViews from ids of the same names; the binding
   * sets no text and no click handling on any of them.
   */
  @NonNull
  public final TextView agreement1;

  @NonNull
  public final TextView agreement2;

  @NonNull
  public final TextView agreement3;

  /**
   * From id change_lan; like every field here it gets no listener from the binding, so the owning
   * screen must attach one.
   */
  @NonNull
  public final TextView changeLan;

  /**
   * From id change_phone; the subclass shown takes it from slot 2.
   */
  @NonNull
  public final TextView changePhone;

  @NonNull
  public final TextView changePwd;

  /**
   * From id iv_back, slot 1 in the subclass shown.
   */
  @NonNull
  public final ImageView ivBack;

  /**
   * logoff and logout are separate views despite the similar names; the subclass takes logoff from
   * slot 9 and logout from slot 8.
   */
  @NonNull
  public final TextView logoff;

  @NonNull
  public final TextView logout;

  /**
   * Parameters follow alphabetical field order, not layout order, so the subclass must pass each
   * argument from the matching slot.
   */
  protected ActivitySettingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView agreement1,
      TextView agreement2,
      TextView agreement3,
      TextView changeLan,
      TextView changePhone,
      TextView changePwd,
      ImageView ivBack,
      TextView logoff,
      TextView logout) {
    // Base constructor first, then the nine assignments; the fields are final, so these are their
    // only writes.
    super(_bindingComponent, _root, _localFieldCount);
    this.agreement1 = agreement1;
    this.agreement2 = agreement2;
    this.agreement3 = agreement3;
    this.changeLan = changeLan;
    this.changePhone = changePhone;
    this.changePwd = changePwd;
    this.ivBack = ivBack;
    this.logoff = logoff;
    this.logout = logout;
  }
  @NonNull
  public static ActivitySettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and defers to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_setting_layout; attachToRoot decides whether the tree is
    // added to root or root only lends layout parameters.
    return ViewDataBinding.<ActivitySettingLayoutBinding>inflateInternal(inflater, R.layout.activity_setting_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // One-argument form using the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the returned root view is detached until the caller adds it.
    return ViewDataBinding.<ActivitySettingLayoutBinding>inflateInternal(inflater, R.layout.activity_setting_layout, null, false, component);
  }

  public static ActivitySettingLayoutBinding bind(@NonNull View view) {
    // The view must be the root of a tree inflated from activity_setting_layout; the default
    // component is supplied.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding from the layout id, and the result is cast to this type.
    return (ActivitySettingLayoutBinding)bind(component, view, R.layout.activity_setting_layout);
  }
}

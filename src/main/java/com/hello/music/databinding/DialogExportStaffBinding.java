/*
 * Typed access to the views of the dialog_export_staff layout; inflate builds it, bind wraps a built tree.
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

/**
 * Callers hold this type; its two TextViews are final fields filled once in the constructor, and
 * the static methods build or look up the concrete object through DataBindingUtil with the
 * dialog_export_staff layout id.
 */
public abstract class DialogExportStaffBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView sureBtn;

  /**
   * Subclasses pass views already found in the tree, cancel before sure; the local field count
   * goes straight to ViewDataBinding.
   */
  protected DialogExportStaffBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelBtn,
      TextView sureBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelBtn = cancelBtn;
    this.sureBtn = sureBtn;
  }
  @NonNull
  public static DialogExportStaffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form using the app-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogExportStaffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params; with true the new tree is added
    // to it.
    return ViewDataBinding.<DialogExportStaffBinding>inflateInternal(inflater, R.layout.dialog_export_staff, root, attachToRoot, component);
  }

  @NonNull
  public static DialogExportStaffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogExportStaffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attach leaves the returned root detached until the caller adds it.
    return ViewDataBinding.<DialogExportStaffBinding>inflateInternal(inflater, R.layout.dialog_export_staff, null, false, component);
  }

  public static DialogExportStaffBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogExportStaffBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class; the cast holds only for a view inflated from
    // dialog_export_staff.
    return (DialogExportStaffBinding)bind(component, view, R.layout.dialog_export_staff);
  }
}

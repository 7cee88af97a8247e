/*
 * Gives typed access to the two TextViews of the dialog_introdution layout, introduction and
 * title. Instances come from the inflate overloads, which build a new view tree, or from bind,
 * which wraps an existing one. All of them reach ViewDataBinding through
 * R.layout.dialog_introdution. The overloads without a component argument supply DataBindingUtil's
 * default component and forward to the deprecated variants.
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

public abstract class DialogIntrodutionBinding extends ViewDataBinding {
  @NonNull
  public final TextView introduction;

  @NonNull
  public final TextView title;

  /**
   * The views are received already resolved and stored once. Both fields are final, so a binding
   * always points at the views it was built with.
   */
  protected DialogIntrodutionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView introduction, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.introduction = introduction;
    this.title = title;
  }

  @NonNull
  public static DialogIntrodutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogIntrodutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogIntrodutionBinding>inflateInternal(inflater, R.layout.dialog_introdution, root, attachToRoot, component);
  }

  /**
   * Creates a detached view tree: the delegate uses a null parent and attachToRoot false, so the
   * caller must attach the root.
   */
  @NonNull
  public static DialogIntrodutionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogIntrodutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogIntrodutionBinding>inflateInternal(inflater, R.layout.dialog_introdution, null, false, component);
  }

  public static DialogIntrodutionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogIntrodutionBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind which binding type to build for the view, and the result
    // is cast to this type.
    return (DialogIntrodutionBinding)bind(component, view, R.layout.dialog_introdution);
  }
}

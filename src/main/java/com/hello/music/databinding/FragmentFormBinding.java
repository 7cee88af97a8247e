/*
 * Gives typed access to the fragment_form layout: the btnCmt button, the binding of the included
 * toolbar layout, and a bindable FormViewModel variable. setViewModel is abstract, so the subclass
 * stores the model in mViewModel and schedules a rebind, and getViewModel reads the same field
 * back. Each inflate or bind overload without a component fills in DataBindingUtil's default
 * component and calls the overload that takes one. That overload resolves the binding through the
 * fragment_form layout id.
 */
package com.hello.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hello.music.R;
import com.hello.music.ui.form.FormViewModel;

public abstract class FragmentFormBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCmt;

  /**
   * A nested binding for the included toolbar layout rather than a View. The subclass forwards
   * invalidation, pending checks, the lifecycle owner and execution to it.
   */
  @NonNull
  public final LayoutToolbarBinding include;

  /**
   * Written only through setViewModel. It stays null until a model is set, and every read path in
   * the subclass checks for null.
   */
  @Bindable
  protected FormViewModel mViewModel;

  protected FragmentFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCmt, LayoutToolbarBinding include) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCmt = btnCmt;
    this.include = include;
  }

  /**
   * Implementations must also mark the binding dirty and request a rebind; otherwise the views
   * keep showing the previous model.
   */
  public abstract void setViewModel(@Nullable FormViewModel viewModel);

  @Nullable
  public FormViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFormBinding>inflateInternal(inflater, R.layout.fragment_form, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and the view is not attached, so the caller must place the returned root
    // view itself.
    return ViewDataBinding.<FragmentFormBinding>inflateInternal(inflater, R.layout.fragment_form, null, false, component);
  }

  public static FragmentFormBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFormBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view's layout was fragment_form.
    return (FragmentFormBinding)bind(component, view, R.layout.fragment_form);
  }
}

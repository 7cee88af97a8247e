/*
 * Abstract binding type for the fragment_multi_rv layout, holding one bindable
 * MultiRecycleViewModel. Every static inflate and bind overload ends in ViewDataBinding with this
 * layout id, and the binding it returns is a subclass that implements setViewModel. The
 * non-deprecated overloads fill in the default component; the deprecated ones take an explicit
 * one.
 */
package com.hello.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hello.music.R;
import com.hello.music.ui.rv_multi.MultiRecycleViewModel;

public abstract class FragmentMultiRvBinding extends ViewDataBinding {
  @Bindable
  protected MultiRecycleViewModel mViewModel;

  protected FragmentMultiRvBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable MultiRecycleViewModel viewModel);

  @Nullable
  public MultiRecycleViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMultiRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMultiRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root still lends its layout params to the inflated view
    // without adding it as a child.
    return ViewDataBinding.<FragmentMultiRvBinding>inflateInternal(inflater, R.layout.fragment_multi_rv, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMultiRvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMultiRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the returned root view is detached and the caller adds it.
    return ViewDataBinding.<FragmentMultiRvBinding>inflateInternal(inflater, R.layout.fragment_multi_rv, null, false, component);
  }

  @NonNull
  public static FragmentMultiRvBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMultiRvBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated from this layout; the cast assumes the view came from
    // fragment_multi_rv.
    return (FragmentMultiRvBinding)bind(component, view, R.layout.fragment_multi_rv);
  }
}

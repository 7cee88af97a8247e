/*
 * Typed access to the views of the fragment_class_comment layout; inflate builds it, bind wraps a built tree.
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
import androidx.recyclerview.widget.RecyclerView;

import com.hello.music.R;

/**
 * Binding for fragment_class_comment that exposes the two views with ids as final fields, filled
 * once by the Impl subclass.
 */
public abstract class FragmentClassCommentBinding extends ViewDataBinding {
  /**
   * View with id commentAction, which the Impl takes from slot 2 of its mapped array.
   */
  @NonNull
  public final TextView commentAction;

  /**
   * View with id commentView, taken from slot 1.
   */
  @NonNull
  public final RecyclerView commentView;

  /**
   * The parameter order here (commentAction, then commentView) differs from the slot order in
   * sViewsWithIds, so the subclass must pass slot 2 first.
   */
  protected FragmentClassCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView commentAction,
      RecyclerView commentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentAction = commentAction;
    this.commentView = commentView;
  }
  @NonNull
  public static FragmentClassCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentClassCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_class_comment. With attachToRoot true the tree joins root;
    // otherwise root only shapes the returned view's LayoutParams.
    return ViewDataBinding.<FragmentClassCommentBinding>inflateInternal(inflater, R.layout.fragment_class_comment, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentClassCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form, which passes no parent and uses the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentClassCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent leaves the returned root detached, with no parent to derive LayoutParams
    // from.
    return ViewDataBinding.<FragmentClassCommentBinding>inflateInternal(inflater, R.layout.fragment_class_comment, null, false, component);
  }

  public static FragmentClassCommentBinding bind(@NonNull View view) {
    // view should be the root of a fragment_class_comment tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentClassCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding created for R.layout.fragment_class_comment is of this
    // type.
    return (FragmentClassCommentBinding)bind(component, view, R.layout.fragment_class_comment);
  }
}

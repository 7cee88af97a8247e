/*
 * Typed access to the views of the layout_class_chapter layout; inflate builds it, bind wraps a built tree.
 */
package com.hello.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hello.music.R;

public abstract class LayoutClassChapterBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once, in the constructor, from the slot mapBindings
   * found for that id. It stays the same view for the binding's life.
   */
  @NonNull
  public final LinearLayout buyLayout;

  @NonNull
  public final TextView buyTv;

  /**
   * RecyclerView bound from the data id. Callers must set its adapter and layout manager; nothing
   * here does.
   */
  @NonNull
  public final RecyclerView data;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView vipTv;

  /**
   * Parameters run in alphabetical order of field name, not slot order. The subclass must pass
   * each view cast from its own slot, or fields get the wrong views.
   */
  protected LayoutClassChapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout buyLayout,
      TextView buyTv,
      RecyclerView data,
      TextView priceTv,
      TextView vipTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buyLayout = buyLayout;
    this.buyTv = buyTv;
    this.data = data;
    this.priceTv = priceTv;
    this.vipTv = vipTv;
  }
  /**
   * With attachToRoot true, the tree is added to root. With false, root only sets LayoutParams for
   * the new top view.
   */
  @NonNull
  public static LayoutClassChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutClassChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutClassChapterBinding>inflateInternal(inflater, R.layout.layout_class_chapter, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and unattached, so the top view gets LayoutParams only when a caller
   * adds it to a container.
   */
  @NonNull
  public static LayoutClassChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutClassChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutClassChapterBinding>inflateInternal(inflater, R.layout.layout_class_chapter, null, false, component);
  }

  /**
   * The view must be the top view of an inflated layout_class_chapter tree. The generic binding
   * returned is cast to this type.
   */
  public static LayoutClassChapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutClassChapterBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutClassChapterBinding)bind(component, view, R.layout.layout_class_chapter);
  }
}

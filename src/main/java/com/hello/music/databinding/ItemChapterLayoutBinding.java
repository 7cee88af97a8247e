/*
 * Typed access to the views of the item_chapter_layout layout; inflate builds it, bind wraps a built tree.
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
 * Binding for item_chapter_layout, with final fields for its title view and its nested list, both
 * filled once by the Impl subclass.
 */
public abstract class ItemChapterLayoutBinding extends ViewDataBinding {
  /**
   * View with id subChapterRly, which the Impl takes from slot 2.
   */
  @NonNull
  public final RecyclerView subChapterRly;

  /**
   * View with id titleTv, taken from slot 1.
   */
  @NonNull
  public final TextView titleTv;

  /**
   * The parameters list subChapterRly before titleTv, the reverse of their slot order, so the
   * subclass passes slot 2 first.
   */
  protected ItemChapterLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView subChapterRly, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subChapterRly = subChapterRly;
    this.titleTv = titleTv;
  }
  @NonNull
  public static ItemChapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component from DataBindingUtil, null unless set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_chapter_layout. A non-null root with attachToRoot false only supplies
    // the LayoutParams of the returned view.
    return ViewDataBinding.<ItemChapterLayoutBinding>inflateInternal(inflater, R.layout.item_chapter_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form, with no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent means the returned root is in no hierarchy until added.
    return ViewDataBinding.<ItemChapterLayoutBinding>inflateInternal(inflater, R.layout.item_chapter_layout, null, false, component);
  }

  public static ItemChapterLayoutBinding bind(@NonNull View view) {
    // view should be the root of an item_chapter_layout tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChapterLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding made for R.layout.item_chapter_layout is of this type.
    return (ItemChapterLayoutBinding)bind(component, view, R.layout.item_chapter_layout);
  }
}

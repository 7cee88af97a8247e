/*
 * Typed access to the views of the activity_search layout; inflate builds it, bind wraps a built tree.
 */
package com.hello.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.hello.music.R;

/**
 * Exposes the search screen's four views as public final fields; instances come from the static
 * inflate and bind methods, not from direct construction.
 */
public abstract class ActivitySearchBinding extends ViewDataBinding {
  /**
   * Assigned from the ImageView with id back, which the subclass shown takes from slot 1.
   */
  @NonNull
  public final ImageView back;

  /**
   * The EditText with id search; the binding attaches no text listener, so reacting to typed input
   * is left to the caller.
   */
  @NonNull
  public final EditText search;

  /**
   * tabLayout and viewPage are separate fields; nothing here links the tabs to the pager's pages,
   * so the caller must connect them.
   */
  @NonNull
  public final TabLayout tabLayout;

  /**
   * A ViewPager2 that the binding leaves without an adapter; it shows no pages until one is set.
   */
  @NonNull
  public final ViewPager2 viewPage;

  /**
   * Protected; the subclass passes views it has already cast, in alphabetical field order, plus
   * _localFieldCount for the base class's observed-field table.
   */
  protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back,
      EditText search,
      TabLayout tabLayout,
      ViewPager2 viewPage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.search = search;
    this.tabLayout = tabLayout;
    this.viewPage = viewPage;
  }
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and defers to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_search; when attachToRoot is false, a non-null root still
    // provides layout parameters for the new root view without adding it.
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // One-argument form: default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false, so the tree comes back detached and the caller must add the binding's
    // root view wherever it is needed.
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, null, false, component);
  }

  public static ActivitySearchBinding bind(@NonNull View view) {
    // For a view already inflated from activity_search, for example the content view of an
    // activity.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind chooses the concrete class from the layout id; this cast only narrows the
    // result to the abstract type.
    return (ActivitySearchBinding)bind(component, view, R.layout.activity_search);
  }
}

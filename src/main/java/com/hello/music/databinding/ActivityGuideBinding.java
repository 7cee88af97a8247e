/*
 * Typed access to the views of the activity_guide layout; inflate builds it, bind wraps a built tree.
 */
package com.hello.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hello.music.R;
import com.youth.banner.Banner;

/**
 * Exposes the two views the activity_guide layout gives ids, a Banner and an ImageView, as final
 * public fields.
 */
public abstract class ActivityGuideBinding extends ViewDataBinding {
  /**
   * Filled from slot 1 of ActivityGuideBindingImpl's binding array, the slot mapped to
   * R.id.banner.
   */
  @NonNull
  public final Banner banner;

  /**
   * Filled from slot 2, the slot mapped to R.id.start_page.
   */
  @NonNull
  public final ImageView startPage;

  /**
   * The views arrive already cast by the subclass, so the constructor only stores them after the
   * base class is set up.
   */
  protected ActivityGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner,
      ImageView startPage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.startPage = startPage;
  }
  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and defers to the overload that inflates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the tree is added to root; otherwise root only provides layout
    // parameters.
    return ViewDataBinding.<ActivityGuideBinding>inflateInternal(inflater, R.layout.activity_guide, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: no parent is given and nothing is attached.
    return ViewDataBinding.<ActivityGuideBinding>inflateInternal(inflater, R.layout.activity_guide, null, false, component);
  }

  public static ActivityGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for R.layout.activity_guide on view and casts it to this type.
    return (ActivityGuideBinding)bind(component, view, R.layout.activity_guide);
  }
}

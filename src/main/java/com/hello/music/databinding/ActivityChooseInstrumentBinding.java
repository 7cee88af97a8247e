/*
 * Exposes the three views of the activity_choose_instrument layout (a LineIndicator, a TitleBar
 * and a ViewPager2) as final fields. It also offers static factories that either inflate that
 * layout or attach to a view tree that is already inflated. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_choose_instrument, which hands
 * back the concrete subclass, so callers only deal with this abstract type.
 */
package com.hello.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.hello.music.R;
import com.hello.music.ui.main.widget.LineIndicator;
import com.hjq.bar.TitleBar;

public abstract class ActivityChooseInstrumentBinding extends ViewDataBinding {
  @NonNull
  public final LineIndicator indicator;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * A subclass passes views it has already looked up. The parameter order follows the field names
   * alphabetically, not their place in the layout. The local field count goes straight to the base
   * class.
   */
  protected ActivityChooseInstrumentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LineIndicator indicator, TitleBar titleBar, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityChooseInstrumentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, which may be null if none was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChooseInstrumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the root is created detached, so the caller must add getRoot()
    // to a window or container itself.
    return ViewDataBinding.<ActivityChooseInstrumentBinding>inflateInternal(inflater, R.layout.activity_choose_instrument, null, false, component);
  }

  @NonNull
  public static ActivityChooseInstrumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChooseInstrumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root at once; the returned binding is the
    // same either way.
    return ViewDataBinding.<ActivityChooseInstrumentBinding>inflateInternal(inflater, R.layout.activity_choose_instrument, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChooseInstrumentBinding bind(@NonNull View view) {
    // DataBindingUtil.bind returns the binding already attached to view if there is one, so
    // repeated calls do not build a second one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChooseInstrumentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityChooseInstrumentBinding)bind(component, view, R.layout.activity_choose_instrument);
  }
}

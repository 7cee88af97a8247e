/*
 * Typed access to the views of the activity_mall layout; inflate builds it, bind wraps a built tree.
 */
package com.hello.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hello.music.R;
import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Abstract base for activity_mall that holds the three views with ids as public final fields. A
 * concrete subclass finds those views and passes them to the protected constructor, and the static
 * factories return that subclass through ViewDataBinding.
 */
public abstract class ActivityMallBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView dataRly;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TitleBar titleTv;

  /**
   * Stores the views it is given unchanged. _localFieldCount goes to ViewDataBinding as the number
   * of observable fields that the binding watches.
   */
  protected ActivityMallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView dataRly,
      SmartRefreshLayout refreshLayout,
      TitleBar titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataRly = dataRly;
    this.refreshLayout = refreshLayout;
    this.titleTv = titleTv;
  }
  /**
   * Uses whatever default component DataBindingUtil currently holds and passes it to the
   * four-argument overload.
   */
  @NonNull
  public static ActivityMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated tree is added to root. If it is false, root only
    // supplies layout parameters, and the caller must add getRoot() to a parent itself.
    return ViewDataBinding.<ActivityMallBinding>inflateInternal(inflater, R.layout.activity_mall, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the returned root has no layout
    // parameters from any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMallBinding>inflateInternal(inflater, R.layout.activity_mall, null, false, component);
  }

  public static ActivityMallBinding bind(@NonNull View view) {
    // Wraps a view tree that was already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMallBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind looks up a binding by the layout id. The cast expects view to be the root
    // of an activity_mall tree.
    return (ActivityMallBinding)bind(component, view, R.layout.activity_mall);
  }
}

/*
 * Abstract binding for fragment_noraml_layout that only exposes its views. It declares no bindable
 * variables, so callers fill the banner, lists and text through these fields themselves. The
 * subclass finds each view and passes it to the constructor, which keeps them in final fields. The
 * static inflate and bind overloads get that binding from ViewDataBinding using this layout id.
 */
package com.hello.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hello.music.R;
import com.hello.music.ui.main.widget.CustomRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public abstract class FragmentNoramlLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final Banner banner;

  @NonNull
  public final CardView bannerLayout;

  @NonNull
  public final ImageView childrenCollection;

  @NonNull
  public final ImageView childrenSingle;

  @NonNull
  public final ConstraintLayout collectionLayout;

  @NonNull
  public final TextView collectionMore;

  /**
   * A CustomRecyclerView from the app, unlike hotRly, which is a plain RecyclerView.
   */
  @NonNull
  public final CustomRecyclerView collectionRly;

  @NonNull
  public final TextView collectionTitle;

  @NonNull
  public final TextView hot;

  @NonNull
  public final LinearLayout hotMusicLayout;

  @NonNull
  public final RecyclerView hotRly;

  @NonNull
  public final TextView nameTv;

  /**
   * The SmartRefreshLayout that callers drive directly, since no command is bound to it here.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tips;

  @NonNull
  public final ConstraintLayout vipLayout;

  /**
   * Parameters follow the field order. The caller has to pass views in exactly this order: several
   * share a type, such as the ImageViews and TextViews, so a swap would still compile.
   */
  protected FragmentNoramlLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatar, Banner banner, CardView bannerLayout, ImageView childrenCollection,
      ImageView childrenSingle, ConstraintLayout collectionLayout, TextView collectionMore,
      CustomRecyclerView collectionRly, TextView collectionTitle, TextView hot,
      LinearLayout hotMusicLayout, RecyclerView hotRly, TextView nameTv,
      SmartRefreshLayout refreshLayout, TextView tips, ConstraintLayout vipLayout) {
    // The parent stores the root and the local field count before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.banner = banner;
    this.bannerLayout = bannerLayout;
    this.childrenCollection = childrenCollection;
    this.childrenSingle = childrenSingle;
    this.collectionLayout = collectionLayout;
    this.collectionMore = collectionMore;
    this.collectionRly = collectionRly;
    this.collectionTitle = collectionTitle;
    this.hot = hot;
    this.hotMusicLayout = hotMusicLayout;
    this.hotRly = hotRly;
    this.nameTv = nameTv;
    this.refreshLayout = refreshLayout;
    this.tips = tips;
    this.vipLayout = vipLayout;
  }

  @NonNull
  public static FragmentNoramlLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNoramlLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout and returns its binding; with attachToRoot false the root only supplies
    // layout params.
    return ViewDataBinding.<FragmentNoramlLayoutBinding>inflateInternal(inflater, R.layout.fragment_noraml_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNoramlLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNoramlLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached until the caller adds it.
    return ViewDataBinding.<FragmentNoramlLayoutBinding>inflateInternal(inflater, R.layout.fragment_noraml_layout, null, false, component);
  }

  @NonNull
  public static FragmentNoramlLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNoramlLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view; the cast assumes the view came from fragment_noraml_layout.
    return (FragmentNoramlLayoutBinding)bind(component, view, R.layout.fragment_noraml_layout);
  }
}

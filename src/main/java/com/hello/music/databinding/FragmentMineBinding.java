/*
 * Gives typed, non-null access to the views of the fragment_mine layout. These include TextViews
 * and ImageViews in the header, SuperTextView rows, LinearLayout sections, a ConstraintLayout
 * header, and many InfoView entries. The layout declares no variables, so the class only holds
 * view references and offers the usual inflate and bind entry points. Each overload without a
 * component fills in DataBindingUtil's default component and calls the overload that takes one,
 * which resolves the binding through the fragment_mine layout id. Every field is final and is
 * assigned exactly once in the constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allen.library.SuperTextView;
import com.hello.music.R;
import com.hello.music.ui.mine.InfoView;

public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final TextView action;

  @NonNull
  public final ImageView arrowView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView bgPoint;

  @NonNull
  public final LinearLayout classContent;

  @NonNull
  public final SuperTextView collectionMusicTv;

  @NonNull
  public final ImageView customer;

  @NonNull
  public final SuperTextView downloadMusicTv;

  @NonNull
  public final LinearLayout functionContent;

  /**
   * The only ConstraintLayout exposed; the other containers are LinearLayouts.
   */
  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final SuperTextView historyTv;

  /**
   * InfoView is the app's own view type in com.hello.music.ui.mine. Seventeen fields share this
   * type, so mixing them up is not caught when the code compiles.
   */
  @NonNull
  public final InfoView icMyFunctionSet;

  @NonNull
  public final InfoView icMyPostComment;

  @NonNull
  public final InfoView keyboardView;

  @NonNull
  public final TextView marketTitle;

  @NonNull
  public final LinearLayout marketnContent;

  @NonNull
  public final ImageView message;

  @NonNull
  public final LinearLayout middle;

  @NonNull
  public final InfoView myClassBrowse;

  @NonNull
  public final InfoView myClassCollect;

  @NonNull
  public final InfoView myClassDownload;

  @NonNull
  public final TextView myClassTitle;

  @NonNull
  public final InfoView myFunctionCollection;

  @NonNull
  public final InfoView myFunctionConsumption;

  @NonNull
  public final InfoView myFunctionFollow;

  @NonNull
  public final InfoView myFunctionOrder;

  @NonNull
  public final InfoView myFunctionShop;

  @NonNull
  public final TextView myFunctionTitle;

  @NonNull
  public final InfoView myPostCollect;

  @NonNull
  public final InfoView myPostLike;

  @NonNull
  public final InfoView myPostPublish;

  @NonNull
  public final TextView myPostTitle;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView pay;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView point;

  @NonNull
  public final LinearLayout postContent;

  @NonNull
  public final LinearLayout tab1;

  @NonNull
  public final SuperTextView uploadMusicTv;

  @NonNull
  public final LinearLayout vipLayout;

  /**
   * The parameters follow the fields in alphabetical order by field name. Many share a type: eight
   * TextViews, five ImageViews, seven LinearLayouts, four SuperTextViews and seventeen InfoViews.
   * A subclass that swaps two views of the same type still compiles but binds the wrong widget, so
   * the argument order must match exactly.
   */
  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView action, ImageView arrowView, ImageView avatar, ImageView bgPoint,
      LinearLayout classContent, SuperTextView collectionMusicTv, ImageView customer,
      SuperTextView downloadMusicTv, LinearLayout functionContent, ConstraintLayout headerLayout,
      SuperTextView historyTv, InfoView icMyFunctionSet, InfoView icMyPostComment,
      InfoView keyboardView, TextView marketTitle, LinearLayout marketnContent, ImageView message,
      LinearLayout middle, InfoView myClassBrowse, InfoView myClassCollect,
      InfoView myClassDownload, TextView myClassTitle, InfoView myFunctionCollection,
      InfoView myFunctionConsumption, InfoView myFunctionFollow, InfoView myFunctionOrder,
      InfoView myFunctionShop, TextView myFunctionTitle, InfoView myPostCollect,
      InfoView myPostLike, InfoView myPostPublish, TextView myPostTitle, TextView name,
      TextView pay, TextView phone, TextView point, LinearLayout postContent, LinearLayout tab1,
      SuperTextView uploadMusicTv, LinearLayout vipLayout) {
    // _localFieldCount is passed up unchanged as the number of observable slots the subclass may
    // register.
    super(_bindingComponent, _root, _localFieldCount);
    this.action = action;
    this.arrowView = arrowView;
    this.avatar = avatar;
    this.bgPoint = bgPoint;
    this.classContent = classContent;
    this.collectionMusicTv = collectionMusicTv;
    this.customer = customer;
    this.downloadMusicTv = downloadMusicTv;
    this.functionContent = functionContent;
    this.headerLayout = headerLayout;
    this.historyTv = historyTv;
    this.icMyFunctionSet = icMyFunctionSet;
    this.icMyPostComment = icMyPostComment;
    this.keyboardView = keyboardView;
    this.marketTitle = marketTitle;
    this.marketnContent = marketnContent;
    this.message = message;
    this.middle = middle;
    this.myClassBrowse = myClassBrowse;
    this.myClassCollect = myClassCollect;
    this.myClassDownload = myClassDownload;
    this.myClassTitle = myClassTitle;
    this.myFunctionCollection = myFunctionCollection;
    this.myFunctionConsumption = myFunctionConsumption;
    this.myFunctionFollow = myFunctionFollow;
    this.myFunctionOrder = myFunctionOrder;
    this.myFunctionShop = myFunctionShop;
    this.myFunctionTitle = myFunctionTitle;
    this.myPostCollect = myPostCollect;
    this.myPostLike = myPostLike;
    this.myPostPublish = myPostPublish;
    this.myPostTitle = myPostTitle;
    this.name = name;
    this.pay = pay;
    this.phone = phone;
    this.point = point;
    this.postContent = postContent;
    this.tab1 = tab1;
    this.uploadMusicTv = uploadMusicTv;
    this.vipLayout = vipLayout;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When the LayoutInflater decides to attach the new view, the root ViewGroup is used as its
    // parent; otherwise it only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the returned root
    // view to a container.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  public static FragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when the view was inflated from fragment_mine, since the library
    // selects the binding class from this layout id.
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}

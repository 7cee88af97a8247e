/*
 * Exposes the 28 views of the activity_collection_detail_layout layout as final, non-null fields.
 * Among them are a NestedScrollView, a RecyclerView, a TextInputEditText inside a RelativeLayout,
 * and several ImageView, TextView and LinearLayout items. The static factories either inflate that
 * layout or attach to a tree already inflated from it. All of them go through
 * ViewDataBinding.inflateInternal or bind, which create the concrete subclass that fills these
 * fields. The class holds no data and binds no expressions, so callers set text, images and
 * listeners on the fields directly.
 */
package com.hello.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.hello.music.R;

public abstract class ActivityCollectionDetailLayoutBinding extends ViewDataBinding {
  /**
   * The field name starts with a capital letter because it is taken from the view id
   * R.id.CollectionName as it stands.
   */
  @NonNull
  public final TextView CollectionName;

  @NonNull
  public final TextView anchor;

  /**
   * bg1 and bg2 are both ImageView, so a swap between them in the constructor call would compile
   * and silently point each field at the other view.
   */
  @NonNull
  public final ImageView bg1;

  @NonNull
  public final ImageView bg2;

  @NonNull
  public final LinearLayout commentLly;

  @NonNull
  public final TextView commentNumTv;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final ConstraintLayout headerLayout;

  /**
   * The field's type is TextInputEditText rather than plain EditText, so its extra API is
   * available without a cast.
   */
  @NonNull
  public final TextInputEditText inputEditView;

  @NonNull
  public final RelativeLayout inputView;

  @NonNull
  public final TextView introduction;

  @NonNull
  public final LinearLayout introductionLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView like;

  @NonNull
  public final TextView likeNumTv;

  @NonNull
  public final LinearLayout lly1;

  @NonNull
  public final LinearLayout lly2;

  @NonNull
  public final ConstraintLayout musicLayout;

  /**
   * Holds a RecyclerView; an adapter and layout manager still have to be set on it by the caller.
   */
  @NonNull
  public final RecyclerView musicRly;

  @NonNull
  public final TextView playNumTv;

  /**
   * The scrolling container is a NestedScrollView, which lets nested scrolling children such as
   * musicRly cooperate with it.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView share;

  @NonNull
  public final TextView showAllTv;

  @NonNull
  public final RelativeLayout smallCoverRly;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ImageView topBg;

  /**
   * topLayout and headerLayout are both ConstraintLayout and are told apart only by parameter
   * position.
   */
  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final LinearLayout ttb;

  /**
   * The parameters run in alphabetical order of field name, with the capitalised CollectionName
   * first, not in their order in the layout. The subclass must match this order exactly. Since
   * many parameters share a type (eleven TextView or ImageView values), a misordered argument
   * would usually still compile.
   */
  protected ActivityCollectionDetailLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView CollectionName, TextView anchor, ImageView bg1, ImageView bg2,
      LinearLayout commentLly, TextView commentNumTv, ImageView cover,
      ConstraintLayout headerLayout, TextInputEditText inputEditView, RelativeLayout inputView,
      TextView introduction, LinearLayout introductionLayout, ImageView ivBack, ImageView like,
      TextView likeNumTv, LinearLayout lly1, LinearLayout lly2, ConstraintLayout musicLayout,
      RecyclerView musicRly, TextView playNumTv, NestedScrollView scrollView, ImageView share,
      TextView showAllTv, RelativeLayout smallCoverRly, TextView titleTv, ImageView topBg,
      ConstraintLayout topLayout, LinearLayout ttb) {
    // The base class is set up first, and then each view is stored in its field.
    super(_bindingComponent, _root, _localFieldCount);
    this.CollectionName = CollectionName;
    this.anchor = anchor;
    this.bg1 = bg1;
    this.bg2 = bg2;
    this.commentLly = commentLly;
    this.commentNumTv = commentNumTv;
    this.cover = cover;
    this.headerLayout = headerLayout;
    this.inputEditView = inputEditView;
    this.inputView = inputView;
    this.introduction = introduction;
    this.introductionLayout = introductionLayout;
    this.ivBack = ivBack;
    this.like = like;
    this.likeNumTv = likeNumTv;
    this.lly1 = lly1;
    this.lly2 = lly2;
    this.musicLayout = musicLayout;
    this.musicRly = musicRly;
    this.playNumTv = playNumTv;
    this.scrollView = scrollView;
    this.share = share;
    this.showAllTv = showAllTv;
    this.smallCoverRly = smallCoverRly;
    this.titleTv = titleTv;
    this.topBg = topBg;
    this.topLayout = topLayout;
    this.ttb = ttb;
  }

  @NonNull
  public static ActivityCollectionDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCollectionDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller is responsible for placing getRoot() on
    // screen.
    return ViewDataBinding.<ActivityCollectionDetailLayoutBinding>inflateInternal(inflater, R.layout.activity_collection_detail_layout, null, false, component);
  }

  @NonNull
  public static ActivityCollectionDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form also uses the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCollectionDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root right away; the binding returned is the
    // same in both cases.
    return ViewDataBinding.<ActivityCollectionDetailLayoutBinding>inflateInternal(inflater, R.layout.activity_collection_detail_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCollectionDetailLayoutBinding bind(@NonNull View view) {
    // DataBindingUtil.bind reuses an existing binding on view if one exists, so calling this twice
    // does not create two bindings.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCollectionDetailLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the binding created for this layout id is always the subclass of this
    // type.
    return (ActivityCollectionDetailLayoutBinding)bind(component, view, R.layout.activity_collection_detail_layout);
  }
}

/*
 * Holds typed references to every view with an id in the activity_music_detail_layout layout, so
 * callers reach widgets through fields instead of calling findViewById. The static inflate
 * overloads build the view tree from that layout resource, and the bind overloads wrap a view that
 * was already built from it. Both routes go through ViewDataBinding, which creates the concrete
 * subclass that fills these fields. Every field is final and set once by the protected
 * constructor, so a binding always reflects the tree it was created with; inflating the layout
 * again needs a new binding.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.SuperTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.hello.music.R;

/**
 * Abstract because the concrete instance comes from the subclass that maps the inflated views into
 * the constructor arguments; callers only ever see this type.
 */
public abstract class ActivityMusicDetailLayoutBinding extends ViewDataBinding {
  /**
   * Fields are declared, and passed to the constructor, in alphabetical order of name rather than
   * in layout order, so the subclass must cast its view array in exactly this parameter order.
   */
  @NonNull
  public final SuperTextView allRank;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView bg1;

  @NonNull
  public final ImageView bg2;

  @NonNull
  public final ImageView bg3;

  @NonNull
  public final ConstraintLayout collectionLayout;

  @NonNull
  public final RecyclerView collectionRly;

  @NonNull
  public final LinearLayout commentLly;

  @NonNull
  public final TextView commentNumTv;

  @NonNull
  public final TextView compose;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView downloadTv;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final TextInputEditText inputEditView;

  @NonNull
  public final RelativeLayout inputView;

  @NonNull
  public final TextView introduction;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final CardView kalaCardView;

  @NonNull
  public final ImageView like;

  @NonNull
  public final TextView likeNumTv;

  @NonNull
  public final ConstraintLayout lly1;

  @NonNull
  public final LinearLayout lly2;

  @NonNull
  public final SuperTextView localRank;

  @NonNull
  public final LinearLayout middle;

  @NonNull
  public final TextView musicName;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout nameLly;

  @NonNull
  public final TextView playNumTv;

  @NonNull
  public final TextView rank;

  @NonNull
  public final CardView scorePracticeView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView share;

  @NonNull
  public final RelativeLayout smallCoverRly;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ImageView topBg;

  @NonNull
  public final LinearLayout ttb;

  @NonNull
  public final LinearLayoutCompat two;

  @NonNull
  public final ImageView userAvatar;

  @NonNull
  public final TextView userName;

  /**
   * Parameters after _localFieldCount must arrive in the same alphabetical order as the fields.
   * Swapping two of the same type, such as bg1 and bg2, would still compile but would point the
   * fields at the wrong widgets.
   */
  protected ActivityMusicDetailLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SuperTextView allRank, ImageView avatar, ImageView bg1, ImageView bg2,
      ImageView bg3, ConstraintLayout collectionLayout, RecyclerView collectionRly,
      LinearLayout commentLly, TextView commentNumTv, TextView compose, ImageView cover,
      TextView downloadTv, ConstraintLayout headerLayout, TextInputEditText inputEditView,
      RelativeLayout inputView, TextView introduction, ImageView ivBack, CardView kalaCardView,
      ImageView like, TextView likeNumTv, ConstraintLayout lly1, LinearLayout lly2,
      SuperTextView localRank, LinearLayout middle, TextView musicName, TextView name,
      LinearLayout nameLly, TextView playNumTv, TextView rank, CardView scorePracticeView,
      NestedScrollView scrollView, ImageView share, RelativeLayout smallCoverRly, TextView title,
      TextView titleTv, ImageView topBg, LinearLayout ttb, LinearLayoutCompat two,
      ImageView userAvatar, TextView userName) {
    // _localFieldCount sizes the base class's table of observed data fields; the concrete subclass
    // passes 0 because this layout binds no expressions.
    super(_bindingComponent, _root, _localFieldCount);
    this.allRank = allRank;
    this.avatar = avatar;
    this.bg1 = bg1;
    this.bg2 = bg2;
    this.bg3 = bg3;
    this.collectionLayout = collectionLayout;
    this.collectionRly = collectionRly;
    this.commentLly = commentLly;
    this.commentNumTv = commentNumTv;
    this.compose = compose;
    this.cover = cover;
    this.downloadTv = downloadTv;
    this.headerLayout = headerLayout;
    this.inputEditView = inputEditView;
    this.inputView = inputView;
    this.introduction = introduction;
    this.ivBack = ivBack;
    this.kalaCardView = kalaCardView;
    this.like = like;
    this.likeNumTv = likeNumTv;
    this.lly1 = lly1;
    this.lly2 = lly2;
    this.localRank = localRank;
    this.middle = middle;
    this.musicName = musicName;
    this.name = name;
    this.nameLly = nameLly;
    this.playNumTv = playNumTv;
    this.rank = rank;
    this.scorePracticeView = scorePracticeView;
    this.scrollView = scrollView;
    this.share = share;
    this.smallCoverRly = smallCoverRly;
    this.title = title;
    this.titleTv = titleTv;
    this.topBg = topBg;
    this.ttb = ttb;
    this.two = two;
    this.userAvatar = userAvatar;
    this.userName = userName;
  }

  @NonNull
  public static ActivityMusicDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component so callers need not supply one. With attachToRoot true
    // the new tree is added to root; otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMusicDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_music_detail_layout and returns the binding
    // created for its root, typed by the explicit type argument.
    return ViewDataBinding.<ActivityMusicDetailLayoutBinding>inflateInternal(inflater, R.layout.activity_music_detail_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMusicDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form: no ViewGroup is given, so the root view gets no parent layout parameters
    // until something attaches it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMusicDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false returns the tree detached, and the caller must attach it.
    return ViewDataBinding.<ActivityMusicDetailLayoutBinding>inflateInternal(inflater, R.layout.activity_music_detail_layout, null, false, component);
  }

  public static ActivityMusicDetailLayoutBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMusicDetailLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view is the root of activity_music_detail_layout; the layout id tells
    // the lookup which binding type to build.
    return (ActivityMusicDetailLayoutBinding)bind(component, view, R.layout.activity_music_detail_layout);
  }
}

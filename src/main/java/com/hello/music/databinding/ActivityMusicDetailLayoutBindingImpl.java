/*
 * Concrete binding for the music detail layout. A static table gives each view id an array index.
 * mapBindings walks the inflated tree once to fill an Object array of 41 slots, and the
 * constructor casts those slots into the parent's fields. Index 0 is the root RelativeLayout, kept
 * privately, and indexes 1 to 40 are the views with ids. Because nothing is bound by expression,
 * the dirty-flag cycle only sets and clears the root bit: invalidateAll marks it, requestRebind
 * schedules executeBindings, and executeBindings clears it without touching any view.
 */
package com.hello.music.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.hello.music.R;

public class ActivityMusicDetailLayoutBindingImpl extends ActivityMusicDetailLayoutBinding {

    /**
     * Null because no other binding layouts are included, so mapBindings reserves no
     * included-layout slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the bindings array. The numbers must stay
        // unique and below the 41 passed to mapBindings, since they index that array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 1);
        sViewsWithIds.put(R.id.topBg, 2);
        sViewsWithIds.put(R.id.smallCoverRly, 3);
        sViewsWithIds.put(R.id.cover, 4);
        sViewsWithIds.put(R.id.nameLly, 5);
        sViewsWithIds.put(R.id.avatar, 6);
        sViewsWithIds.put(R.id.name, 7);
        sViewsWithIds.put(R.id.musicName, 8);
        sViewsWithIds.put(R.id.compose, 9);
        sViewsWithIds.put(R.id.introduction, 10);
        sViewsWithIds.put(R.id.ttb, 11);
        sViewsWithIds.put(R.id.playNumTv, 12);
        sViewsWithIds.put(R.id.commentNumTv, 13);
        sViewsWithIds.put(R.id.likeNumTv, 14);
        sViewsWithIds.put(R.id.downloadTv, 15);
        sViewsWithIds.put(R.id.lly1, 16);
        sViewsWithIds.put(R.id.rank, 17);
        sViewsWithIds.put(R.id.middle, 18);
        sViewsWithIds.put(R.id.userAvatar, 19);
        sViewsWithIds.put(R.id.userName, 20);
        sViewsWithIds.put(R.id.localRank, 21);
        sViewsWithIds.put(R.id.allRank, 22);
        sViewsWithIds.put(R.id.two, 23);
        sViewsWithIds.put(R.id.kalaCardView, 24);
        // The id is score_practice_view while the field is scorePracticeView; the only link
        // between them is slot 25, which the constructor reads for that argument.
        sViewsWithIds.put(R.id.score_practice_view, 25);
        sViewsWithIds.put(R.id.collectionLayout, 26);
        sViewsWithIds.put(R.id.title, 27);
        sViewsWithIds.put(R.id.collectionRly, 28);
        sViewsWithIds.put(R.id.bg1, 29);
        sViewsWithIds.put(R.id.bg2, 30);
        sViewsWithIds.put(R.id.lly2, 31);
        sViewsWithIds.put(R.id.commentLly, 32);
        sViewsWithIds.put(R.id.bg3, 33);
        sViewsWithIds.put(R.id.headerLayout, 34);
        sViewsWithIds.put(R.id.iv_back, 35);
        sViewsWithIds.put(R.id.titleTv, 36);
        sViewsWithIds.put(R.id.share, 37);
        sViewsWithIds.put(R.id.inputView, 38);
        sViewsWithIds.put(R.id.inputEditView, 39);
        sViewsWithIds.put(R.id.like, 40);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityMusicDetailLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 41 is one slot for the root plus the 40 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the parent's alphabetical parameter order, not slot order: allRank comes
     * first but reads bindings[22], the slot that R.id.allRank was given above.
     */
    private ActivityMusicDetailLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, which matches onFieldChange never reporting a change.
        super(bindingComponent, root, 0
            , (com.allen.library.SuperTextView) bindings[22]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (com.google.android.material.textfield.TextInputEditText) bindings[39]
            , (android.widget.RelativeLayout) bindings[38]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[35]
            , (androidx.cardview.widget.CardView) bindings[24]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[31]
            , (com.allen.library.SuperTextView) bindings[21]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (androidx.cardview.widget.CardView) bindings[25]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[36]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[23]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[20]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag the processed layout put on the root for mapBindings, which leaves the
        // view's tag free once mapping is done.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so a later lookup of the binding from that view finds
        // this instance.
        setRootTag(root);
        // Marks the binding dirty once so the first scheduled executeBindings runs and the pending
        // state then settles to none.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is only read or written inside synchronized(this) blocks, so a flag set here
        // is visible to executeBindings even when that runs on another thread.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means executeBindings has not run since the last invalidation; the
            // initial all-ones value counts as pending too.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view receives a value, so clearing the flags is the whole bind step; afterwards
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): root
    flag mapping end*/
}

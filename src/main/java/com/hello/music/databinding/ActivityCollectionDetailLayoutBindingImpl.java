/*
 * Concrete binding for activity_collection_detail_layout. In one pass over the view tree it
 * collects the root and 28 views that carry ids, indexed by the map built in the static block. It
 * casts each one and passes it to the parent constructor in that constructor's parameter order,
 * then registers itself on the root and marks itself dirty. There are no variables or observed
 * fields, so the rebind cycle only flips a dirty flag. Changing an id in the layout means updating
 * both the map here and the matching index in the constructor call.
 */
package com.hello.music.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hello.music.R;

public class ActivityCollectionDetailLayoutBindingImpl extends ActivityCollectionDetailLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots are numbered 1 to 28, and slot 0 belongs to the root. R.id.cover maps to 17, which
        // is why bindings[17] is passed as the cover argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 1);
        sViewsWithIds.put(R.id.top_layout, 2);
        sViewsWithIds.put(R.id.topBg, 3);
        sViewsWithIds.put(R.id.music_layout, 4);
        sViewsWithIds.put(R.id.CollectionName, 5);
        sViewsWithIds.put(R.id.anchor, 6);
        sViewsWithIds.put(R.id.ttb, 7);
        sViewsWithIds.put(R.id.playNumTv, 8);
        sViewsWithIds.put(R.id.likeNumTv, 9);
        sViewsWithIds.put(R.id.commentNumTv, 10);
        sViewsWithIds.put(R.id.introduction_layout, 11);
        sViewsWithIds.put(R.id.introduction, 12);
        sViewsWithIds.put(R.id.showAllTv, 13);
        sViewsWithIds.put(R.id.lly1, 14);
        sViewsWithIds.put(R.id.musicRly, 15);
        sViewsWithIds.put(R.id.smallCoverRly, 16);
        sViewsWithIds.put(R.id.cover, 17);
        sViewsWithIds.put(R.id.bg1, 18);
        sViewsWithIds.put(R.id.bg2, 19);
        sViewsWithIds.put(R.id.lly2, 20);
        sViewsWithIds.put(R.id.commentLly, 21);
        sViewsWithIds.put(R.id.headerLayout, 22);
        sViewsWithIds.put(R.id.iv_back, 23);
        sViewsWithIds.put(R.id.titleTv, 24);
        sViewsWithIds.put(R.id.share, 25);
        sViewsWithIds.put(R.id.inputView, 26);
        sViewsWithIds.put(R.id.inputEditView, 27);
        sViewsWithIds.put(R.id.like, 28);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityCollectionDetailLayoutBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 29 is the 28 mapped ids plus the root slot; a smaller size would leave the
        // highest-numbered views without a slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivityCollectionDetailLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument picks its slot by field name, not in sequence. CollectionName, the first
        // parameter, reads bindings[5] because R.id.CollectionName was given 5, and the last
        // parameter, ttb, reads bindings[7].
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (com.google.android.material.textfield.TextInputEditText) bindings[27]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.TextView) bindings[24]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            );
        // Here the root is a RelativeLayout; if the layout's root type changes, this cast throws
        // ClassCastException.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's plain tag is cleared before setRootTag records this binding on it, so the
        // view can later be mapped back to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and schedules a rebind, so hasPendingBindings is true until
        // executeBindings has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means an invalidation is still waiting; only bit 0 is ever set here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // The layout declares no variables, so the argument is dropped and true is returned
            // regardless of id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, nothing is observed, so this always declines to rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to apply to the 28 views, so a rebind only zeroes the
            // flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

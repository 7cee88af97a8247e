/*
 * Binds layout-land/activity_staff_practice: mapBindings fills 22 slots (0 = root) from the tagged views and the ids in sViewsWithIds,
 * and the constructor casts them into the base fields. There are no expressions; executeBindings only clears the dirty flag.
 */
package com.hello.music.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hello.music.R;

/**
 * Connects the landscape staff-practice layout to its typed view fields. It has no variables or
 * observed fields, so its only state is mDirtyFlags.
 */
public class ActivityStaffPracticeBindingLandImpl extends ActivityStaffPracticeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings creates no child bindings.
        sIncludes = null;
        // Each put maps a view id to its slot in the bindings array. Slots run from 1 to 21
        // because slot 0 is kept for the root, so each slot must be unique and below the size 22
        // passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nor_header_layout, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.iv_download, 3);
        sViewsWithIds.put(R.id.iv_timbre, 4);
        sViewsWithIds.put(R.id.iv_setting, 5);
        sViewsWithIds.put(R.id.score_header_layout, 6);
        sViewsWithIds.put(R.id.exit_score_view, 7);
        sViewsWithIds.put(R.id.music_player_view, 8);
        sViewsWithIds.put(R.id.option_layout, 9);
        sViewsWithIds.put(R.id.play_view, 10);
        sViewsWithIds.put(R.id.iv_replay, 11);
        sViewsWithIds.put(R.id.follow_view, 12);
        sViewsWithIds.put(R.id.acco_view, 13);
        sViewsWithIds.put(R.id.speed_view, 14);
        sViewsWithIds.put(R.id.loop_view, 15);
        sViewsWithIds.put(R.id.rhythm_view, 16);
        sViewsWithIds.put(R.id.moreView, 17);
        sViewsWithIds.put(R.id.connect_state_view, 18);
        sViewsWithIds.put(R.id.anim_view, 19);
        sViewsWithIds.put(R.id.instrument_container, 20);
        sViewsWithIds.put(R.id.song_name_tv, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityStaffPracticeBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns a 22-element array: one slot for each
        // id in sViewsWithIds plus the root. The private constructor below reads that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityStaffPracticeBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, not slot order. For
        // example, the first argument is slot 13 (acco_view) and the second is slot 19
        // (anim_view). Slot 8 must hold a MusicPlayerView, or the cast throws ClassCastException.
        // The 0 is the number of observed local fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (uk.co.braredor.seescoreandroid.MusicPlayerView) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.CheckBox) bindings[16]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[14]
            );
        // Slot 0 is always the root, so its type has to match the layout's outer ConstraintLayout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tag the layout left on the root; mapBindings has already read it.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so the root can later be mapped back to it.
        setRootTag(root);
        // This runs after the initializer for mDirtyFlags, so the flag ends at 1 and a first
        // rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Uses the same monitor as hasPendingBindings and executeBindings, so every read and write
        // of the flag is done under one lock.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings through ViewDataBinding instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means invalidateAll has run since the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variable fields, so nothing is stored, and any variableId returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is zero, so no observable is registered and this never asks for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions exist, so clearing the flag is the whole rebind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

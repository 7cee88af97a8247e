/*
 * Binds activity_kala_practice: mapBindings fills 15 slots (0 = root) from the tagged views and the ids in sViewsWithIds,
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
 * Binds no variable and watches nothing; the fourteen id views are handed to the base class, and
 * only the root is kept privately.
 */
public class ActivityKalaPracticeBindingImpl extends ActivityKalaPracticeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 1 to 14 in the order they are listed; slot 0 is left for the root.
        sViewsWithIds.put(R.id.backIv, 1);
        sViewsWithIds.put(R.id.name_text, 2);
        sViewsWithIds.put(R.id.author_text, 3);
        sViewsWithIds.put(R.id.connect_state_text, 4);
        sViewsWithIds.put(R.id.progress_bar, 5);
        sViewsWithIds.put(R.id.surface_view, 6);
        sViewsWithIds.put(R.id.state_iv, 7);
        sViewsWithIds.put(R.id.refresh_iv, 8);
        sViewsWithIds.put(R.id.acco_iv, 9);
        sViewsWithIds.put(R.id.speed_iv, 10);
        sViewsWithIds.put(R.id.rhythm_cb, 11);
        sViewsWithIds.put(R.id.note_state_iv, 12);
        sViewsWithIds.put(R.id.anim_view, 13);
        sViewsWithIds.put(R.id.keyboard, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityKalaPracticeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Length 15 equals the root plus the fourteen id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityKalaPracticeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are taken from slots out of order to match the base constructor's field-name
        // order, for example accoIv from slot 9 and animView from slot 13; each cast fails if the
        // layout holds another type under that id.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (com.lorberio.miditools.keyboard.PianoKeyBoard) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (com.hello.music.ui.practice.view.KalaView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root's tag is cleared; the other views were taken by id.
        this.mboundView0.setTag(null);
        // Lets a later lookup on root return this binding.
        setRootTag(root);
        // Runs after the root field is set, turning the all-ones start value into 0x1 and
        // scheduling a pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit in use.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports any variable id as set, though nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were registered, so no change reaches here with an effect.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all a pass does; no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

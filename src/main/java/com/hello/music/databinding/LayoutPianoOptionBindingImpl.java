/*
 * Builds the concrete binding for layout_piano_option in three steps. A static table gives each
 * widget id a slot number. mapBindings then walks the inflated tree once and fills an Object array
 * by those slots. Finally, the private constructor casts each slot into the matching base-class
 * field. Slot 0 is always the root ConstraintLayout and slots 1 to 47 come from the table, hence
 * the array length of 48. No variables or observed fields are declared, so the dirty-flag methods
 * only track whether a rebind was requested.
 */
package com.hello.music.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.hello.music.R;

public class LayoutPianoOptionBindingImpl extends LayoutPianoOptionBinding  {

    /**
     * There are no included layouts, so mapBindings treats every slot as a plain view.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Keys are view ids and values are slot indexes; each value must be unique and below the
        // 48 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.info_layout, 1);
        sViewsWithIds.put(R.id.tempo_text, 2);
        sViewsWithIds.put(R.id.volume_text, 3);
        sViewsWithIds.put(R.id.name_text, 4);
        sViewsWithIds.put(R.id.voice_text, 5);
        sViewsWithIds.put(R.id.option_layout, 6);
        // For example, rhythm_cb maps to 7, so bindings[7] is the view with that id, and the
        // constructor passes it as the rhythmCb argument.
        sViewsWithIds.put(R.id.rhythm_cb, 7);
        sViewsWithIds.put(R.id.demo_cb, 8);
        sViewsWithIds.put(R.id.instrument_cb, 9);
        sViewsWithIds.put(R.id.part_volume_reduce_btn, 10);
        sViewsWithIds.put(R.id.increase_btn, 11);
        sViewsWithIds.put(R.id.part_volume_increase_btn, 12);
        sViewsWithIds.put(R.id.reduce_btn, 13);
        sViewsWithIds.put(R.id.metronome_cb, 14);
        sViewsWithIds.put(R.id.metronome_type_cb, 15);
        sViewsWithIds.put(R.id.strength_cb, 16);
        sViewsWithIds.put(R.id.resonate_cb, 17);
        sViewsWithIds.put(R.id.part_instrument_cb, 18);
        sViewsWithIds.put(R.id.part_keyboard_cb, 19);
        sViewsWithIds.put(R.id.split_index_cb, 20);
        sViewsWithIds.put(R.id.transpose_cb, 21);
        sViewsWithIds.put(R.id.octave_cb, 22);
        sViewsWithIds.put(R.id.prelude_cb, 23);
        sViewsWithIds.put(R.id.coda_cb, 24);
        sViewsWithIds.put(R.id.sync_cb, 25);
        sViewsWithIds.put(R.id.a_rhythm_cb, 26);
        sViewsWithIds.put(R.id.b_rhythm_cb, 27);
        sViewsWithIds.put(R.id.chord_cb, 28);
        sViewsWithIds.put(R.id.record_cb, 29);
        sViewsWithIds.put(R.id.play_cb, 30);
        sViewsWithIds.put(R.id.effect_cb, 31);
        sViewsWithIds.put(R.id.reverberation_cb, 32);
        sViewsWithIds.put(R.id.chorus_cb, 33);
        sViewsWithIds.put(R.id.storage_cb, 34);
        sViewsWithIds.put(R.id.storage_setting_cb, 35);
        sViewsWithIds.put(R.id.preset_cb, 36);
        sViewsWithIds.put(R.id.setting_1_cb, 37);
        sViewsWithIds.put(R.id.setting_2_cb, 38);
        sViewsWithIds.put(R.id.setting_3_cb, 39);
        sViewsWithIds.put(R.id.left_teach_cb, 40);
        sViewsWithIds.put(R.id.right_teach_cb, 41);
        sViewsWithIds.put(R.id.both_teach_cb, 42);
        sViewsWithIds.put(R.id.clap_cb, 43);
        sViewsWithIds.put(R.id.practice_cb, 44);
        sViewsWithIds.put(R.id.led_switch, 45);
        sViewsWithIds.put(R.id.piano_switch, 46);
        sViewsWithIds.put(R.id.app_switch, 47);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutPianoOptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }
    private LayoutPianoOptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the observed-field count. The remaining arguments follow the base constructor's
        // alphabetical order, which is why the slot numbers look shuffled: aRhythmCb comes first
        // but reads bindings[26]. A slot that holds a view of the wrong type fails at its cast.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[26]
            , (android.widget.Switch) bindings[47]
            , (android.widget.CheckBox) bindings[27]
            , (android.widget.CheckBox) bindings[42]
            , (android.widget.CheckBox) bindings[28]
            , (android.widget.CheckBox) bindings[33]
            , (android.widget.CheckBox) bindings[43]
            , (android.widget.CheckBox) bindings[24]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.CheckBox) bindings[31]
            , (android.widget.Button) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.Switch) bindings[45]
            , (android.widget.CheckBox) bindings[40]
            , (android.widget.CheckBox) bindings[14]
            , (android.widget.CheckBox) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.CheckBox) bindings[22]
            , (android.widget.GridLayout) bindings[6]
            , (android.widget.CheckBox) bindings[18]
            , (android.widget.CheckBox) bindings[19]
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[10]
            , (android.widget.Switch) bindings[46]
            , (android.widget.CheckBox) bindings[30]
            , (android.widget.CheckBox) bindings[44]
            , (android.widget.CheckBox) bindings[23]
            , (android.widget.CheckBox) bindings[36]
            , (android.widget.CheckBox) bindings[29]
            , (android.widget.Button) bindings[13]
            , (android.widget.CheckBox) bindings[17]
            , (android.widget.CheckBox) bindings[32]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.CheckBox) bindings[41]
            , (android.widget.CheckBox) bindings[37]
            , (android.widget.CheckBox) bindings[38]
            , (android.widget.CheckBox) bindings[39]
            , (android.widget.CheckBox) bindings[20]
            , (android.widget.CheckBox) bindings[34]
            , (android.widget.CheckBox) bindings[35]
            , (android.widget.CheckBox) bindings[16]
            , (android.widget.CheckBox) bindings[25]
            , (android.widget.TextView) bindings[2]
            , (android.widget.CheckBox) bindings[21]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Slot 0 is the root; it is kept privately because the base class has no field for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag once mapping is done; setRootTag then attaches the binding
        // itself to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a first rebind, so hasPendingBindings returns true
        // right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Written under the instance lock because executeBindings clears the same field under that
        // lock; 0x1 is the only flag bit this class uses.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from any invalidateAll until executeBindings resets the flags. The field starts
     * with all bits set, so it is true even before the constructor's invalidateAll runs.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores nothing and returns true for every id and value; this class has no variable fields.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Returns false for every change, so no observed field ever marks this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the flags; there are no expressions to evaluate, so a rebind leaves every widget
     * as the layout set it.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

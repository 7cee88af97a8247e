/*
 * Binds layout_drum_option: mapBindings fills 12 slots (0 = root) from the tagged views and the ids in sViewsWithIds,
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

public class LayoutDrumOptionBindingImpl extends LayoutDrumOptionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Eleven ids map to slots 1 through 11, in the order the table lists them. With the root
        // at 0, that accounts for the 12 slots requested below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_switch, 1);
        sViewsWithIds.put(R.id.led_switch, 2);
        sViewsWithIds.put(R.id.piano_switch, 3);
        sViewsWithIds.put(R.id.metronome_switch, 4);
        sViewsWithIds.put(R.id.effect_switch, 5);
        sViewsWithIds.put(R.id.reverberation_switch, 6);
        sViewsWithIds.put(R.id.chorus_switch, 7);
        sViewsWithIds.put(R.id.delay_switch, 8);
        sViewsWithIds.put(R.id.resonate_switch, 9);
        sViewsWithIds.put(R.id.record_cb, 10);
        sViewsWithIds.put(R.id.play_cb, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutDrumOptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills 12 slots from the root tag and the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LayoutDrumOptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow alphabetical field order, while slots follow the id table. For example,
        // the second argument, chorusSwitch, comes from slot 7 (chorus_switch), and playCb comes
        // from slot 11. A view of the wrong class makes its cast throw during construction.
        super(bindingComponent, root, 0
            , (android.widget.Switch) bindings[1]
            , (android.widget.Switch) bindings[7]
            , (android.widget.Switch) bindings[8]
            , (android.widget.Switch) bindings[5]
            , (android.widget.Switch) bindings[2]
            , (android.widget.Switch) bindings[4]
            , (android.widget.Switch) bindings[3]
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.CheckBox) bindings[10]
            , (android.widget.Switch) bindings[9]
            , (android.widget.Switch) bindings[6]
            );
        // The root LinearLayout has no exposed field and is kept privately. Its tag is cleared so
        // it no longer reads as an unbound layout root.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Comes after all eleven fields and the root tag are set, so the scheduled rebind sees a
        // finished object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only dirty bit in use. It replaces the all-ones start value before
                // requestRebind schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero flags mean pending: true after construction or invalidateAll, false after
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is reported as set, and the value is dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there is never a field change to act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resets the flags only; no Switch or CheckBox state is touched.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

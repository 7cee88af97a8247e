/*
 * Generated binding for popup_track that finds each view once by id and passes it to
 * PopupTrackBinding. The layout declares no variables or observable fields. The dirty-flag cycle
 * of invalidateAll, requestRebind and executeBindings therefore only sets and clears a flag and
 * never touches a view.
 */
package com.hello.music.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.hello.music.R;

public class PopupTrackBindingImpl extends PopupTrackBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the layout root,
        // so the fifteen ids take 1 to 15 and mapBindings is asked for 16 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.reset_view, 1);
        sViewsWithIds.put(R.id.title_view, 2);
        sViewsWithIds.put(R.id.close_view, 3);
        sViewsWithIds.put(R.id.left_switch, 4);
        sViewsWithIds.put(R.id.left_group, 5);
        sViewsWithIds.put(R.id.left_blue_rb, 6);
        sViewsWithIds.put(R.id.left_red_rb, 7);
        sViewsWithIds.put(R.id.left_green_rb, 8);
        sViewsWithIds.put(R.id.left_disable_rb, 9);
        sViewsWithIds.put(R.id.right_switch, 10);
        sViewsWithIds.put(R.id.right_group, 11);
        sViewsWithIds.put(R.id.right_blue_rb, 12);
        sViewsWithIds.put(R.id.right_red_rb, 13);
        sViewsWithIds.put(R.id.right_green_rb, 14);
        sViewsWithIds.put(R.id.right_disable_rb, 15);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundView0;

    public PopupTrackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private PopupTrackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the slots in the parent constructor's parameter order, not in slot order:
        // closeView is bindings[3] because close_view was mapped to 3. The 0 means there are no
        // observed fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[8]
            , (com.hello.music.ui.practice.view.GridRadioGroup) bindings[5]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.Switch) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.RadioButton) bindings[14]
            , (com.hello.music.ui.practice.view.GridRadioGroup) bindings[11]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.Switch) bindings[10]
            , (android.widget.TextView) bindings[2]
            );
        this.boundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the root carried for mapping; setRootTag then lets the framework find
        // this binding again from the root view.
        this.boundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field starts with every bit set and becomes 1 here during construction; any
                // non-zero value makes hasPendingBindings report true until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variable id and stores nothing, because the layout has no
        // variables.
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
            // Nothing is bound to views, so a rebind only resets the flags to zero.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

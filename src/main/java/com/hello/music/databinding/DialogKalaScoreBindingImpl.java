/*
 * Binds dialog_kala_score, which has no variables or observed fields. The public constructor maps
 * the view tree once into eight slots: slot 0 is the root ConstraintLayout, and slots 1 to 7 are
 * the ids listed in sViewsWithIds. The private constructor casts each slot into the matching base
 * field. After construction, only a dirty flag changes. invalidateAll sets it and requests a
 * rebind, executeBindings clears it, and hasPendingBindings reports whether it is nonzero.
 */
package com.hello.music.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hello.music.R;

public class DialogKalaScoreBindingImpl extends DialogKalaScoreBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id's value is its slot in the bindings array. For example, score_text maps to 3, so
        // bindings[3] becomes scoreText.
        sViewsWithIds.put(R.id.bg_view1, 1);
        sViewsWithIds.put(R.id.bg_view2, 2);
        sViewsWithIds.put(R.id.score_text, 3);
        sViewsWithIds.put(R.id.count_text, 4);
        sViewsWithIds.put(R.id.rate_text, 5);
        sViewsWithIds.put(R.id.again_btn, 6);
        sViewsWithIds.put(R.id.back_btn, 7);
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    public DialogKalaScoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus the seven ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogKalaScoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the base parameters, not the slot numbers. againBtn and backBtn come
        // first from slots 6 and 7, and scoreText comes last from slot 3. Swapping two TextView
        // slots would still compile but would wire the wrong views.
        super(bindingComponent, root, 0
            , (Button) bindings[6]
            , (Button) bindings[7]
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 1, so the binding reports pending work until its first executeBindings.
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
        // Clears the flag under the lock. With no expressions to evaluate, no view is touched
        // here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

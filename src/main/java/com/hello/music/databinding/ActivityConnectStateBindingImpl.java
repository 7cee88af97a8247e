/*
 * Binds activity_connect_state: mapBindings fills 7 slots (0 = root) from the tagged views and the ids in sViewsWithIds,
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

public class ActivityConnectStateBindingImpl extends ActivityConnectStateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // IncludedLayouts is sized to the 7 binding slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The include sits under slot 0 (the root). Its tag maps it to slot 6, where mapBindings
        // builds a LayoutConnectStateBinding for layout_connect_state.
        sIncludes.setIncludes(0, 
            new String[] {"layout_connect_state"},
            new int[] {6},
            new int[] {R.layout.layout_connect_state});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.title_text, 2);
        sViewsWithIds.put(R.id.iv_timbre, 3);
        sViewsWithIds.put(R.id.key_text, 4);
        sViewsWithIds.put(R.id.container, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityConnectStateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots hold the root, the ids in slots 1–5 and the included binding in slot 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityConnectStateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed field is the included binding. The casts follow the base parameter order, so
        // container comes from slot 5 and stateLayout from slot 6.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.hello.music.databinding.LayoutConnectStateBinding) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        // This makes the include treat this binding as its container, so the include's rebind
        // requests go through this one.
        setContainedBinding(this.stateLayout);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full rebind. 0x1 is kept for changes reported by the included
                // binding.
                mDirtyFlags = 0x2L;
        }
        // Invalidation cascades, so the include's own bindings are marked dirty too.
        stateLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The screen counts as pending while the include still has pending work, even when this
        // binding's own flags are clear.
        if (stateLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables. Every id reports true and nothing is stored or passed
        // to the include.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner, so any LiveData it binds follows this screen's
        // lifecycle.
        stateLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included binding, watched as an Observable.
                return onChangeStateLayout((com.hello.music.databinding.LayoutConnectStateBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStateLayout(com.hello.music.databinding.LayoutConnectStateBinding StateLayout, int fieldId) {
        // Only property id 0 sets 0x1 and asks for a rebind; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared first. Nothing here reads them, so any pass goes on to the
            // include.
            mDirtyFlags = 0;
        }
        // This runs the include's pending bindings in the same pass. It returns without work when
        // the include has nothing pending.
        executeBindingsOn(stateLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

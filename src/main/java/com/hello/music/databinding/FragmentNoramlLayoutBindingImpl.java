/*
 * Ties a fragment's layout to typed view references and runs an empty binding cycle over them. The
 * public constructor has mapBindings walk the inflated tree once. Each view whose id is in
 * sViewsWithIds goes into the slot that table gives it, and the root goes into slot 0. The private
 * constructor then casts each slot and passes it to the parent constructor. mDirtyFlags, guarded
 * by the instance lock, is the only mutable state: invalidateAll sets it and schedules a rebind,
 * executeBindings clears it, and hasPendingBindings reads it.
 */
package com.hello.music.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hello.music.R;

public class FragmentNoramlLayoutBindingImpl extends FragmentNoramlLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the bindings array; slot 0 is reserved for the root, so the 15
     * ids fill slots 1 to 15.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.banner_layout, 1);
        sViewsWithIds.put(R.id.banner, 2);
        sViewsWithIds.put(R.id.vipLayout, 3);
        sViewsWithIds.put(R.id.avatar, 4);
        sViewsWithIds.put(R.id.nameTv, 5);
        sViewsWithIds.put(R.id.tips, 6);
        sViewsWithIds.put(R.id.collectionLayout, 7);
        sViewsWithIds.put(R.id.collectionTitle, 8);
        sViewsWithIds.put(R.id.childrenCollection, 9);
        sViewsWithIds.put(R.id.collectionMore, 10);
        sViewsWithIds.put(R.id.collectionRly, 11);
        sViewsWithIds.put(R.id.hotMusicLayout, 12);
        sViewsWithIds.put(R.id.hot, 13);
        sViewsWithIds.put(R.id.childrenSingle, 14);
        sViewsWithIds.put(R.id.hotRly, 15);
    }

    public FragmentNoramlLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the array size: 15 id slots plus slot 0 for the root, which here is the
        // SmartRefreshLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentNoramlLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which is why onFieldChange never has work
        // to do. Arguments follow the parent constructor's parameter order, not slot order, and
        // each cast must match the view type in the layout or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (com.youth.banner.Banner) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (com.hello.music.ui.main.widget.CustomRecyclerView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            );
        // Clears the tag the layout left on the root, after which setRootTag records this binding
        // on the root view.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value is enough, because hasPendingBindings only tests for nonzero
                // and executeBindings clears the flags without reading them.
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
        // There are no binding expressions, so a binding pass only marks the work done and changes
        // no view.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

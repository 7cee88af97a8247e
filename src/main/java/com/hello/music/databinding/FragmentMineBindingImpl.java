/*
 * Binds the views of the "mine" layout for a binding that has no variables and no expressions. A
 * static table gives each view id a slot in the array that mapBindings fills. The private
 * constructor casts those slots to their widget types and passes them to the parent constructor,
 * keeping slot 0, the root RelativeLayout, for itself. The dirty-flag methods keep the normal
 * binding lifecycle running, but executeBindings only clears the flag because nothing is pushed
 * into the views.
 */
package com.hello.music.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.hello.music.R;

public class FragmentMineBindingImpl extends FragmentMineBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each put pairs a view id with its index in the bindings array. Index 0 belongs to the
        // root, so ids take 1 to 40 and mapBindings is told the array has 41 entries. Adding a
        // view means growing this table, the count passed to mapBindings and the constructor's
        // cast list together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.message, 1);
        sViewsWithIds.put(R.id.customer, 2);
        sViewsWithIds.put(R.id.headerLayout, 3);
        sViewsWithIds.put(R.id.avatar, 4);
        sViewsWithIds.put(R.id.name, 5);
        sViewsWithIds.put(R.id.phone, 6);
        sViewsWithIds.put(R.id.arrow_view, 7);
        sViewsWithIds.put(R.id.bgPoint, 8);
        sViewsWithIds.put(R.id.point, 9);
        sViewsWithIds.put(R.id.pay, 10);
        sViewsWithIds.put(R.id.tab1, 11);
        sViewsWithIds.put(R.id.collectionMusicTv, 12);
        sViewsWithIds.put(R.id.downloadMusicTv, 13);
        sViewsWithIds.put(R.id.uploadMusicTv, 14);
        sViewsWithIds.put(R.id.historyTv, 15);
        sViewsWithIds.put(R.id.middle, 16);
        sViewsWithIds.put(R.id.vipLayout, 17);
        sViewsWithIds.put(R.id.action, 18);
        sViewsWithIds.put(R.id.myClassTitle, 19);
        sViewsWithIds.put(R.id.classContent, 20);
        sViewsWithIds.put(R.id.my_class_download, 21);
        sViewsWithIds.put(R.id.my_class_browse, 22);
        sViewsWithIds.put(R.id.my_class_collect, 23);
        sViewsWithIds.put(R.id.myPostTitle, 24);
        sViewsWithIds.put(R.id.postContent, 25);
        sViewsWithIds.put(R.id.my_post_publish, 26);
        sViewsWithIds.put(R.id.my_post_like, 27);
        sViewsWithIds.put(R.id.ic_my_post_comment, 28);
        sViewsWithIds.put(R.id.my_post_collect, 29);
        sViewsWithIds.put(R.id.marketTitle, 30);
        sViewsWithIds.put(R.id.marketnContent, 31);
        sViewsWithIds.put(R.id.my_function_shop, 32);
        sViewsWithIds.put(R.id.my_function_order, 33);
        sViewsWithIds.put(R.id.my_function_collection, 34);
        sViewsWithIds.put(R.id.myFunctionTitle, 35);
        sViewsWithIds.put(R.id.functionContent, 36);
        sViewsWithIds.put(R.id.my_function_follow, 37);
        sViewsWithIds.put(R.id.my_function_consumption, 38);
        sViewsWithIds.put(R.id.ic_my_function_set, 39);
        sViewsWithIds.put(R.id.keyboardView, 40);
    }
    /**
     * Starts at -1 so every bit reads dirty before the constructor calls invalidateAll; after that
     * only bit 0x1 is ever set.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 41 is the root plus the 40 id-mapped views; mapBindings walks the root and stores each
        // view at the slot named in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order, so each cast
        // picks the slot of the matching view; for example, the first parameter takes
        // bindings[18], the view registered under R.id.action. A local field count of 0 means
        // nothing observable is ever registered.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[20]
            , (com.allen.library.SuperTextView) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (com.allen.library.SuperTextView) bindings[13]
            , (android.widget.LinearLayout) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.allen.library.SuperTextView) bindings[15]
            , (com.hello.music.ui.mine.InfoView) bindings[39]
            , (com.hello.music.ui.mine.InfoView) bindings[28]
            , (com.hello.music.ui.mine.InfoView) bindings[40]
            , (android.widget.TextView) bindings[30]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[16]
            , (com.hello.music.ui.mine.InfoView) bindings[22]
            , (com.hello.music.ui.mine.InfoView) bindings[23]
            , (com.hello.music.ui.mine.InfoView) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (com.hello.music.ui.mine.InfoView) bindings[34]
            , (com.hello.music.ui.mine.InfoView) bindings[38]
            , (com.hello.music.ui.mine.InfoView) bindings[37]
            , (com.hello.music.ui.mine.InfoView) bindings[33]
            , (com.hello.music.ui.mine.InfoView) bindings[32]
            , (android.widget.TextView) bindings[35]
            , (com.hello.music.ui.mine.InfoView) bindings[29]
            , (com.hello.music.ui.mine.InfoView) bindings[27]
            , (com.hello.music.ui.mine.InfoView) bindings[26]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[11]
            , (com.allen.library.SuperTextView) bindings[14]
            , (android.widget.LinearLayout) bindings[17]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding after the constructor has taken every view it needs from
        // the array.
        setRootTag(root);
        // Sets the only dirty bit and schedules the first pass, so hasPendingBindings reports true
        // until that pass runs.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to push into views; zeroing the flag is what makes
            // hasPendingBindings return false afterwards.
            mDirtyFlags = 0;
        }
    }

}

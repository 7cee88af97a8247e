/*
 * Binds activity_pay: mapBindings fills 8 slots (0 = root) from the tagged views and the ids in sViewsWithIds,
 * and the constructor casts them into the base fields. Expressions follow the view model; see the flag mapping.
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
 * Shows a payment outcome from a PayViewModel: an icon, a tips line and two action texts, with
 * result choosing which texts are visible and two commands attached as click handlers. Observable
 * fields report changes through onFieldChange, which sets one bit per field in mDirtyFlags and
 * asks for a rebind. executeBindings then takes and clears the bits under the lock, re-reads only
 * the values whose masks are hit, re-registers listeners and writes the views. Until setViewModel
 * is called, every value stays at its default: 0, null or false.
 */
public class ActivityPayBindingImpl extends ActivityPayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids get slots 5 to 7, after the four expression-bound views in slots 1 to 4 that are
        // kept in private fields.
        sViewsWithIds.put(R.id.headerLayout, 5);
        sViewsWithIds.put(R.id.iv_back, 6);
        sViewsWithIds.put(R.id.titleTv, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ActivityPayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityPayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 reserves observable slots 0 to 4, the same ids passed to updateRegistration and
        // switched on in onFieldChange.
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        // Slots 1 to 4 have no ids, so their tags were the lookup key; each tag is cleared after
        // capture, as is done for the root.
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // No field change sets 0x20, but every mask in executeBindings includes it, so
                // this forces each value to be re-read and every view written.
                mDirtyFlags = 0x20L;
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
        // 3 is the id that setViewModel also passes to notifyPropertyChanged; any other id leaves
        // the binding untouched and returns false.
        if (3 == variableId) {
            setViewModel((com.hello.music.ui.mine.viewmodel.PayViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.hello.music.ui.mine.viewmodel.PayViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is part of every read mask, so a new view model re-reads all five fields and
            // moves each observable registration off the old model's fields.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. fieldId 0 means the whole
        // observable changed, and only that case sets a bit and returns true, which makes the base
        // schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIcon((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelTipsStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelActionStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelActionStr2((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                // The result field is handled inline. fieldId 0 sets 0x40, which only the 0x70
                // mask tests, so a changed result touches visibility alone.
                if (fieldId != 0) return false;
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelIcon(androidx.databinding.ObservableField<java.lang.Integer> ViewModelIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // 0x1 is tested only by the 0x31 mask, so an icon change re-reads the icon and
                // calls setImageResource without touching the texts.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTipsStr(androidx.databinding.ObservableField<java.lang.String> ViewModelTipsStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelActionStr(androidx.databinding.ObservableField<java.lang.String> ViewModelActionStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelActionStr2(androidx.databinding.ObservableField<java.lang.String> ViewModelActionStr2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock: a change arriving while views are written sets
            // fresh bits and schedules another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelIconGet = 0;
        java.lang.String viewModelTipsStrGet = null;
        java.lang.String viewModelActionStrGet = null;
        java.lang.String viewModelActionStr2Get = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelRePayOrRecharge = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelSuccessToCheck = null;
        com.hello.music.ui.mine.viewmodel.PayViewModel viewModel = mViewModel;
        boolean viewModelResultGet = false;

        // 0x7f is the union of all seven flags, so an empty snapshot skips every read.
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                androidx.databinding.ObservableField<java.lang.Integer> viewModelIcon = null;
                if (viewModel != null) {
                    // read viewModel.icon
                    viewModelIcon = viewModel.icon;
                }
                // With a null view model this passes null and drops any listener on slot 0, so
                // later changes to the old field no longer cause rebinds.
                updateRegistration(0, viewModelIcon);
                if (viewModelIcon != null) {
                    // read viewModel.icon.get()
                    viewModelIconGet = ViewDataBinding.safeUnbox(viewModelIcon.get());
                }
            }
            // Example: tipsStr changes, so onFieldChange sets 0x2. 0x2 & 0x32 is nonzero while 0x2
            // & 0x31, 0x34, 0x38 and 0x70 are zero, so only this block and the text write to slot
            // 2 run.
            if ((dirtyFlags & 0x32L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelTipsStr = null;
                if (viewModel != null) {
                    // read viewModel.tipsStr
                    viewModelTipsStr = viewModel.tipsStr;
                }
                updateRegistration(1, viewModelTipsStr);
                if (viewModelTipsStr != null) {
                    // read viewModel.tipsStr.get()
                    viewModelTipsStrGet = viewModelTipsStr.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelActionStr = null;
                if (viewModel != null) {
                    // read viewModel.actionStr
                    viewModelActionStr = viewModel.actionStr;
                }
                updateRegistration(2, viewModelActionStr);
                if (viewModelActionStr != null) {
                    // read viewModel.actionStr.get()
                    viewModelActionStrGet = viewModelActionStr.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelActionStr2 = null;
                if (viewModel != null) {
                    // read viewModel.actionStr2
                    viewModelActionStr2 = viewModel.actionStr2;
                }
                updateRegistration(3, viewModelActionStr2);
                if (viewModelActionStr2 != null) {
                    // read viewModel.actionStr2.get()
                    viewModelActionStr2Get = viewModelActionStr2.get();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                // read viewModel.result.get(): the success line and "check" show on success, "pay again" on failure
                updateRegistration(4, viewModel != null ? viewModel.result : null);
                // A null view model yields false here, which hides slots 2 and 3 and shows slot 4.
                viewModelResultGet = viewModel != null && ViewDataBinding.safeUnbox(viewModel.result.get());
            }
            // The two commands are plain fields, not observables, so they are re-read only when
            // the view model is replaced or everything is invalidated, and nothing is registered
            // for them.
            if ((dirtyFlags & 0x30L) != 0) {
                if (viewModel != null) {
                    viewModelRePayOrRecharge = viewModel.rePayOrRecharge;
                    viewModelSuccessToCheck = viewModel.successToCheck;
                }
            }
        }
        // Each write reuses the mask that guarded its read, so a view is set only in a pass that
        // computed its value. Otherwise the locals hold defaults and are not written.
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelActionStr2Get);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelActionStrGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelTipsStrGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.mboundView1.setImageResource(viewModelIconGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // mboundView2 also gets its text in the 0x32 block. Text and visibility are driven by
            // separate flags, so either can change without the other.
            this.mboundView2.setVisibility(viewModelResultGet ? View.VISIBLE : View.GONE);
            this.mboundView3.setVisibility(viewModelResultGet ? View.VISIBLE : View.GONE);
            this.mboundView4.setVisibility(viewModelResultGet ? View.GONE : View.VISIBLE);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // These handlers are reassigned on each view-model change, with null commands when the
            // view model is null.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView3, viewModelSuccessToCheck, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView4, viewModelRePayOrRecharge, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.icon
        flag 1 (0x2L): viewModel.tipsStr
        flag 2 (0x4L): viewModel.actionStr
        flag 3 (0x8L): viewModel.actionStr2
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.result
    flag mapping end*/
}

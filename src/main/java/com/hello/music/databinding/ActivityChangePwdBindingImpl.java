/*
 * Binds activity_change_pwd: mapBindings fills 6 slots (0 = root) from the tagged views and the ids in sViewsWithIds,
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

public class ActivityChangePwdBindingImpl extends ActivityChangePwdBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the back button is found by id, in slot 5. Slots 0–4 (root, the three EditTexts,
        // the action text) are found by the tags that their binding expressions add.
        sViewsWithIds.put(R.id.iv_back, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slots 1–3 are two-way text fields: 1 binds originPwd, 2 binds password and 3 binds
     * confirmPassword. Slot 4 takes its enabled state from isChangeAble and its click from
     * changePwd.
     */
    @NonNull
    private final android.widget.EditText mboundView1;
    @NonNull
    private final android.widget.EditText mboundView2;
    @NonNull
    private final android.widget.EditText mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * executeBindings attaches this listener through setTextWatcher. Each edit writes the text
     * into originPwd, which fires flag 0x1 and a rebind. TextViewBindingAdapter.setText skips text
     * equal to what is shown, so the write-back does not loop.
     */
    private androidx.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.originPwd.get()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // mViewModel is read on every change, so after a model swap the edits go to the new
            // model. With a null model or a null field, the edit is dropped.
            com.hello.music.ui.mine.viewmodel.ChangePwdViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> viewModelOriginPwd = viewModel.originPwd;
                if (viewModelOriginPwd != null) {
                    viewModelOriginPwd.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password.get()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // This works like the originPwd listener but writes password; the rebind it causes
            // comes through flag 0x2.
            com.hello.music.ui.mine.viewmodel.ChangePwdViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> viewModelPassword = viewModel.password;
                if (viewModelPassword != null) {
                    viewModelPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.confirmPassword.get()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // This writes confirmPassword, and the echo rebind comes through flag 0x4. Edits made
            // while no view model is set are lost.
            com.hello.music.ui.mine.viewmodel.ChangePwdViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> viewModelConfirmPassword = viewModel.confirmPassword;
                if (viewModelConfirmPassword != null) {
                    viewModelConfirmPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivityChangePwdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots hold the root, four tagged views and the back button in slot 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityChangePwdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observed fields: local ids 0–3 are originPwd, password, confirmPassword and
        // isChangeAble, in the order executeBindings registers them.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is flag 5, the one-time setup bit. Every guard mask in executeBindings
                // contains 0x20, so this single bit refreshes all views and is the only bit that
                // installs the text watchers.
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
        // 3 is viewModel's generated id. Any other id returns false, telling the caller the layout
        // has no such variable.
        if (3 == variableId) {
            setViewModel((com.hello.music.ui.mine.viewmodel.ChangePwdViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.hello.music.ui.mine.viewmodel.ChangePwdViewModel ViewModel) {
        // The field is assigned before the flag is set, so a pass started by this call already
        // sees the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is inside every mask except the watcher-only 0x20, so a new model rereads all
            // four observables and both commands.
            mDirtyFlags |= 0x10L;
        }
        // This tells anything observing this binding that its viewModel property changed.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration. fieldId is the property id the
        // ObservableField reports, and its set() reports 0.
        switch (localFieldId) {
            case 0 :
                // Only fieldId 0 counts: it sets 0x1 and returns true, which makes the base class
                // request a rebind. Other property ids return false and are ignored.
                return onChangeViewModelOriginPwd((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelConfirmPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelIsChangeAble((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOriginPwd(androidx.databinding.ObservableField<java.lang.String> ViewModelOriginPwd, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(androidx.databinding.ObservableField<java.lang.String> ViewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelConfirmPassword(androidx.databinding.ObservableField<java.lang.String> ViewModelConfirmPassword, int fieldId) {
        // A confirmPassword change sets bit 0x4, so only the 0x34 blocks run on the next pass.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsChangeAble(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsChangeAble, int fieldId) {
        // An isChangeAble change sets 0x8, which reaches only the enabled-state block guarded by
        // 0x38.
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
        // The flags are copied and cleared under the lock, so a change that arrives while this
        // pass runs sets fresh bits and gets another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelOriginPwdGet = null;
        java.lang.String viewModelPasswordGet = null;
        java.lang.String viewModelConfirmPasswordGet = null;
        boolean viewModelIsChangeAbleGet = false;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnTextChangeCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelChangePwd = null;
        com.hello.music.ui.mine.viewmodel.ChangePwdViewModel viewModel = mViewModel;

        // 0x3f covers flags 0–5. With none of them set, nothing below reads the view model.
        if ((dirtyFlags & 0x3fL) != 0) {
            // Each field's guard is its own bit plus 0x30 (a new model or setup). For example, a
            // password edit sets only 0x2: 0x32 matches, while 0x31, 0x34 and 0x38 do not, so only
            // mboundView2 is rewritten.
            if ((dirtyFlags & 0x31L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelOriginPwd = null;
                if (viewModel != null) {
                    // read viewModel.originPwd
                    viewModelOriginPwd = viewModel.originPwd;
                }
                // updateRegistration moves listener 0 from the previously watched field to this
                // one, or drops it when null, so a replaced model's originPwd stops triggering
                // rebinds.
                updateRegistration(0, viewModelOriginPwd);
                if (viewModelOriginPwd != null) {
                    // read viewModel.originPwd.get()
                    viewModelOriginPwdGet = viewModelOriginPwd.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;
                if (viewModel != null) {
                    // read viewModel.password
                    viewModelPassword = viewModel.password;
                }
                // Registration 1 follows password in the same way; a null field unregisters it,
                // and the text is then set to null.
                updateRegistration(1, viewModelPassword);
                if (viewModelPassword != null) {
                    // read viewModel.password.get()
                    viewModelPasswordGet = viewModelPassword.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelConfirmPassword = null;
                if (viewModel != null) {
                    // read viewModel.confirmPassword
                    viewModelConfirmPassword = viewModel.confirmPassword;
                }
                // Registration 2 tracks confirmPassword. The model is reread here rather than
                // cached because the model or the field may have changed.
                updateRegistration(2, viewModelConfirmPassword);
                if (viewModelConfirmPassword != null) {
                    // read viewModel.confirmPassword.get()
                    viewModelConfirmPasswordGet = viewModelConfirmPassword.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsChangeAble = null;
                if (viewModel != null) {
                    // read viewModel.isChangeAble
                    viewModelIsChangeAble = viewModel.isChangeAble;
                }
                updateRegistration(3, viewModelIsChangeAble);
                if (viewModelIsChangeAble != null) {
                    // read viewModel.isChangeAble.get()
                    viewModelIsChangeAbleGet = ViewDataBinding.safeUnbox(viewModelIsChangeAble.get());
                }
            }
            // The commands are plain fields and not observed, so they are reread only on a new
            // model or setup (0x30). Replacing a command without calling setViewModel does not
            // reach the views.
            if ((dirtyFlags & 0x30L) != 0) {
                if (viewModel != null) {
                    viewModelOnTextChangeCommand = viewModel.onTextChangeCommand;
                    viewModelChangePwd = viewModel.changePwd;
                }
            }
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // The enabled state changes only when isChangeAble, the model or setup is dirty.
            this.mboundView4.setEnabled(viewModelIsChangeAbleGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelConfirmPasswordGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelPasswordGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelOriginPwdGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // The same text-change command is attached to all three EditTexts; it is null when
            // there is no model.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onTextChangeCommand(this.mboundView1, viewModelOnTextChangeCommand);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onTextChangeCommand(this.mboundView2, viewModelOnTextChangeCommand);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onTextChangeCommand(this.mboundView3, viewModelOnTextChangeCommand);
            // The click command on the action text is rebound whenever the model changes.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView4, viewModelChangePwd, false);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // This is guarded only by the setup bit, so the watchers are installed once after
            // invalidateAll. They are kept across model swaps because the listeners read
            // mViewModel at call time.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.originPwd
        flag 1 (0x2L): viewModel.password
        flag 2 (0x4L): viewModel.confirmPassword
        flag 3 (0x8L): viewModel.isChangeAble
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}

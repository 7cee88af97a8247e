/*
 * Binds activity_register: mapBindings fills 15 slots (0 = root) from the tagged views and the ids in sViewsWithIds,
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
 * Two-way binds a register form to a RegisterAndBindPhoneViewModel. The edits bound to userName,
 * codeNum, password and confirmPassword push typed text into the model through inverse listeners
 * and receive the model's values back. The getCondeStr text, the enabled state of the slot 7 view
 * and several commands flow one way only. Changes enter as dirty bits through onFieldChange or
 * setViewModel; executeBindings snapshots and clears them, re-reads the matching fields,
 * re-registers listeners and writes the views. Text watchers are installed only on a full
 * invalidation, which the constructor triggers, and they read mViewModel when they fire.
 */
public class ActivityRegisterBindingImpl extends ActivityRegisterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Id views take slots 8 to 14; slots 0 to 7 are the root and the views that carry
        // expressions.
        sViewsWithIds.put(R.id.titleBar, 8);
        sViewsWithIds.put(R.id.appName, 9);
        sViewsWithIds.put(R.id.slogan, 10);
        sViewsWithIds.put(R.id.preFix, 11);
        sViewsWithIds.put(R.id.iv_swich_passwrod, 12);
        sViewsWithIds.put(R.id.iv_swich_confirm_passwrod, 13);
        sViewsWithIds.put(R.id.agreement_text, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.EditText mboundView1;
    @NonNull
    private final android.widget.EditText mboundView2;
    @NonNull
    private final android.widget.CheckBox mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * Runs after setTextWatcher installs it on the slot 1 EditText. The new text is copied into
     * userName, and that set marks 0x1, so the next pass writes the value back.
     */
    private androidx.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.userName.get()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // mViewModel is read when the listener fires, so it follows whatever view model is
            // current; with none, the typed text is dropped.
            com.hello.music.ui.login.RegisterAndBindPhoneViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> viewModelUserName = viewModel.userName;
                // A null field ends the write silently, and the view keeps text the model never
                // received.
                if (viewModelUserName != null) {
                    viewModelUserName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * The same round trip for the slot 2 EditText and codeNum, which marks 0x2 when set.
     */
    private androidx.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.codeNum.get()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            com.hello.music.ui.login.RegisterAndBindPhoneViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> viewModelCodeNum = viewModel.codeNum;
                if (viewModelCodeNum != null) {
                    viewModelCodeNum.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Feeds etPassword's text into password; that set raises bit 0x8 and leads to a write-back
     * through the 0xc8 block.
     */
    private androidx.databinding.InverseBindingListener etPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password.get()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPassword);
            com.hello.music.ui.login.RegisterAndBindPhoneViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> viewModelPassword = viewModel.password;
                if (viewModelPassword != null) {
                    viewModelPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Feeds etConfirmPassword's text into confirmPassword, which marks 0x10 when set.
     */
    private androidx.databinding.InverseBindingListener etConfirmPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.confirmPassword.get()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etConfirmPassword);
            com.hello.music.ui.login.RegisterAndBindPhoneViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> viewModelConfirmPassword = viewModel.confirmPassword;
                if (viewModelConfirmPassword != null) {
                    viewModelConfirmPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivityRegisterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityRegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 reserves observable slots 0 to 5, one for each ObservableField registered in
        // executeBindings. The casts follow the base constructor's parameter order, not slot
        // order, so bindings[14] comes first.
        super(bindingComponent, root, 6
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (com.hjq.bar.TitleBar) bindings[8]
            , (android.widget.TextView) bindings[3]
            );
        // Slots 3, 4 and 5 are expression views that the base class also exposes, so their mapping
        // tags are cleared here along with the private ones.
        this.etConfirmPassword.setTag(null);
        this.etPassword.setTag(null);
        this.tvGetCode.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (android.widget.CheckBox) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 marks a full invalidation. Every mask in executeBindings contains it, and
                // only this bit causes the text watchers to be installed. Plain assignment is
                // enough because 0x80 already covers any pending bits.
                mDirtyFlags = 0x80L;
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
        // 3 is the id that setViewModel passes to notifyPropertyChanged; other ids are refused
        // with false.
        if (3 == variableId) {
            setViewModel((com.hello.music.ui.login.RegisterAndBindPhoneViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.hello.music.ui.login.RegisterAndBindPhoneViewModel ViewModel) {
        // Stored before the bit is set, so the pass that follows reads the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is in every read mask, so a new view model re-reads all six fields, moves their
            // registrations and fetches the four commands again, but leaves the watchers as they
            // are.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls. Each handler sets the bit with the same
        // index only when fieldId is 0, the whole-value change, and its true result makes the base
        // schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUserName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelCodeNum((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelGetCondeStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelConfirmPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelIsRegisterAble((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * A slot 0 change sets 0x1, which appears only in the 0xc1 mask.
     */
    private boolean onChangeViewModelUserName(androidx.databinding.ObservableField<java.lang.String> ViewModelUserName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCodeNum(androidx.databinding.ObservableField<java.lang.String> ViewModelCodeNum, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGetCondeStr(androidx.databinding.ObservableField<java.lang.String> ViewModelGetCondeStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(androidx.databinding.ObservableField<java.lang.String> ViewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelConfirmPassword(androidx.databinding.ObservableField<java.lang.String> ViewModelConfirmPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsRegisterAble(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsRegisterAble, int fieldId) {
        // Slot 5 sets 0x20, which reaches only the 0xe0 mask, so a flip re-reads the flag and
        // updates setEnabled on slot 7 without rewriting any text.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock: bits set while views are being written stay for
            // the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelUserNameGet = null;
        java.lang.String viewModelCodeNumGet = null;
        java.lang.String viewModelGetCondeStrGet = null;
        java.lang.String viewModelPasswordGet = null;
        java.lang.String viewModelConfirmPasswordGet = null;
        // Defaults used when a field or the view model is null: null texts and a disabled slot 7
        // view.
        boolean viewModelIsRegisterAbleGet = false;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnTextChangeCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelGetCodeCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnCheckChange = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelRegisterCommand = null;
        com.hello.music.ui.login.RegisterAndBindPhoneViewModel viewModel = mViewModel;

        // 0xff is the union of all eight flags, so an empty snapshot skips every read; each write
        // below is guarded by a subset.
        if ((dirtyFlags & 0xffL) != 0) {
            // Example: typing in slot 1 sets 0x1. 0x1 & 0xc1 is nonzero and every other mask
            // misses, so only userName is re-read and only mboundView1 is written.
            if ((dirtyFlags & 0xc1L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelUserName = null;
                if (viewModel != null) {
                    // read viewModel.userName
                    viewModelUserName = viewModel.userName;
                }
                // Passing null, as happens with a null view model, drops the listener on slot 0,
                // so the old field stops triggering rebinds.
                updateRegistration(0, viewModelUserName);
                if (viewModelUserName != null) {
                    // read viewModel.userName.get()
                    viewModelUserNameGet = viewModelUserName.get();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelCodeNum = null;
                if (viewModel != null) {
                    // read viewModel.codeNum
                    viewModelCodeNum = viewModel.codeNum;
                }
                updateRegistration(1, viewModelCodeNum);
                if (viewModelCodeNum != null) {
                    // read viewModel.codeNum.get()
                    viewModelCodeNumGet = viewModelCodeNum.get();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelGetCondeStr = null;
                if (viewModel != null) {
                    // read viewModel.getCondeStr
                    viewModelGetCondeStr = viewModel.getCondeStr;
                }
                updateRegistration(2, viewModelGetCondeStr);
                if (viewModelGetCondeStr != null) {
                    // read viewModel.getCondeStr.get()
                    viewModelGetCondeStrGet = viewModelGetCondeStr.get();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;
                if (viewModel != null) {
                    // read viewModel.password
                    viewModelPassword = viewModel.password;
                }
                updateRegistration(3, viewModelPassword);
                if (viewModelPassword != null) {
                    // read viewModel.password.get()
                    viewModelPasswordGet = viewModelPassword.get();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelConfirmPassword = null;
                if (viewModel != null) {
                    // read viewModel.confirmPassword
                    viewModelConfirmPassword = viewModel.confirmPassword;
                }
                updateRegistration(4, viewModelConfirmPassword);
                if (viewModelConfirmPassword != null) {
                    // read viewModel.confirmPassword.get()
                    viewModelConfirmPasswordGet = viewModelConfirmPassword.get();
                }
            }
            // 0xe0 combines the isRegisterAble bit with the view-model and full-invalidation bits.
            if ((dirtyFlags & 0xe0L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsRegisterAble = null;
                if (viewModel != null) {
                    // read viewModel.isRegisterAble
                    viewModelIsRegisterAble = viewModel.isRegisterAble;
                }
                updateRegistration(5, viewModelIsRegisterAble);
                // safeUnbox turns a null Boolean into false.
                if (viewModelIsRegisterAble != null) {
                    // read viewModel.isRegisterAble.get()
                    viewModelIsRegisterAbleGet = ViewDataBinding.safeUnbox(viewModelIsRegisterAble.get());
                }
            }
            // The commands are plain fields with no registration, so they change only with the
            // view model or a full invalidation; 0xc0 is exactly those two bits.
            if ((dirtyFlags & 0xc0L) != 0) {
                if (viewModel != null) {
                    viewModelOnTextChangeCommand = viewModel.onTextChangeCommand;
                    viewModelGetCodeCommand = viewModel.getCodeCommand;
                    viewModelOnCheckChange = viewModel.onCheckChange;
                    viewModelRegisterCommand = viewModel.registerCommand;
                }
            }
        }
        // Writes run in an order unrelated to slots. Each uses the mask that guarded its read, so
        // a local still at its default is never written in a pass that skipped its read.
        if ((dirtyFlags & 0xe0L) != 0) {

            // Enables the slot 7 view from isRegisterAble; its click runs registerCommand, which
            // is set in the 0xc0 block.
            this.mboundView7.setEnabled(viewModelIsRegisterAbleGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etConfirmPassword, viewModelConfirmPasswordGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword, viewModelPasswordGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // tvGetCode only displays getCondeStr; it has no inverse listener, so its text flows
            // one way.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGetCode, viewModelGetCondeStrGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelCodeNumGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // Writing back text the watcher just stored leaves the view alone, because
            // TextViewBindingAdapter.setText skips equal text, so typing does not loop.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelUserNameGet);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // The same onTextChangeCommand instance goes to all four edits, alongside the inverse
            // watchers that update the fields.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onTextChangeCommand(this.mboundView1, viewModelOnTextChangeCommand);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onTextChangeCommand(this.mboundView2, viewModelOnTextChangeCommand);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvGetCode, viewModelGetCodeCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onTextChangeCommand(this.etPassword, viewModelOnTextChangeCommand);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onTextChangeCommand(this.etConfirmPassword, viewModelOnTextChangeCommand);
            // The checkbox in slot 6 reports changes through onCheckChange and is never written
            // from the view model.
            me.goldze.mvvmhabit.binding.viewadapter.checkbox.ViewAdapter.setCheckedChanged(this.mboundView6, viewModelOnCheckChange);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView7, viewModelRegisterCommand, false);
        }
        // Only the full-invalidation bit 0x80 reaches this block, so the watchers are installed
        // once after construction; the 0x40 bit set by setViewModel does not reinstall them.
        if ((dirtyFlags & 0x80L) != 0) {

            // The before-change and on-change callbacks are null; only the inverse listener, which
            // copies text into userName, is attached.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etConfirmPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etConfirmPasswordandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.userName
        flag 1 (0x2L): viewModel.codeNum
        flag 2 (0x4L): viewModel.getCondeStr
        flag 3 (0x8L): viewModel.password
        flag 4 (0x10L): viewModel.confirmPassword
        flag 5 (0x20L): viewModel.isRegisterAble
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}

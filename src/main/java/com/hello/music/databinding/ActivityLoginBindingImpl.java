/*
 * Binds activity_login: mapBindings fills 17 slots (0 = root) from the tagged views and the ids in sViewsWithIds,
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
 * Keeps the login views in step with LoginViewModel: eight ObservableFields are watched in local
 * slots 0 to 7, three EditTexts write typed text back into fields, and command objects are
 * attached as listeners; change events OR bits into mDirtyFlags and executeBindings turns the set
 * bits into view updates.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 14 to 16 hold views found by id alone; slots 1 to 13 come from the tagged views
        // that carry expressions.
        sViewsWithIds.put(R.id.titleBar, 14);
        sViewsWithIds.put(R.id.preFix, 15);
        sViewsWithIds.put(R.id.agreement_text, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slot 1: text follows viewModel.userName both ways and text changes go to
     * onTextChangeCommand.
     */
    @NonNull
    private final android.widget.EditText mboundView1;
    /**
     * Visibility is set straight from the integer in isLoginByPwd.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    /**
     * Visibility is set straight from the integer in isLoginByCode.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    /**
     * Text follows viewModel.codeNum both ways and text changes go to onTextChangeCommand.
     */
    @NonNull
    private final android.widget.EditText mboundView6;
    /**
     * Enabled state follows isLoginAble; clicks go to loginOnClickCommand.
     */
    @NonNull
    private final android.widget.TextView mboundView8;
    /**
     * Text follows loginStyleStr; clicks go to loginByCodeCommand.
     */
    @NonNull
    private final android.widget.TextView mboundView9;
    /**
     * Clicks go to registerCommand.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    /**
     * Check changes go to onCheckChange.
     */
    @NonNull
    private final android.widget.CheckBox mboundView11;
    /**
     * Clicks go to weChatCommand.
     */
    @NonNull
    private final android.widget.ImageView mboundView12;
    /**
     * Clicks go to QQCommand.
     */
    @NonNull
    private final android.widget.ImageView mboundView13;
    /**
     * Fires on each text change of mboundView1 once setTextWatcher installs it; writing into
     * userName sets flag 0x1 and a pass that sets the same text again, which
     * TextViewBindingAdapter.setText leaves alone when the text is unchanged, so no loop forms.
     */
    private androidx.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.userName.get()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // mViewModel is read at event time, so after setViewModel the same listener feeds the
            // new model.
            com.hello.music.ui.login.LoginViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> viewModelUserName = viewModel.userName;
                // With no model or a null field the typed text is dropped.
                if (viewModelUserName != null) {
                    viewModelUserName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same path for etPassword into viewModel.password, which sets flag 0x4.
     */
    private androidx.databinding.InverseBindingListener etPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password.get()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPassword);
            com.hello.music.ui.login.LoginViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> viewModelPassword = viewModel.password;
                if (viewModelPassword != null) {
                    viewModelPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same path for mboundView6 into viewModel.codeNum, which sets flag 0x10.
     */
    private androidx.databinding.InverseBindingListener mboundView6androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.codeNum.get()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView6);
            com.hello.music.ui.login.LoginViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> viewModelCodeNum = viewModel.codeNum;
                if (viewModelCodeNum != null) {
                    viewModelCodeNum.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: root at 0, tagged views at 1 to 13, id-only views at 14 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 sizes the local observable table; updateRegistration uses indices 0 to 7 and
        // onFieldChange switches on the same numbers. Base parameters are in field-name order, so
        // slots are picked out of order.
        super(bindingComponent, root, 8
            , (android.widget.TextView) bindings[16]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (com.hjq.bar.TitleBar) bindings[14]
            , (android.widget.TextView) bindings[7]
            );
        // Of the base fields only these three carry expressions, so only their tags are cleared;
        // preFix, titleBar and agreementText are left as found.
        this.etPassword.setTag(null);
        this.ivSwichPasswrod.setTag(null);
        this.tvGetCode.setTag(null);
        // Each private view is stored and untagged before the first pass, which touches all of
        // them.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.EditText) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.CheckBox) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.ImageView) bindings[13];
        this.mboundView13.setTag(null);
        setRootTag(root);
        // Must follow every assignment above, since the pass it schedules reads all bound views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 alone yields a full pass: every update mask includes it, and the
                // text-watcher block needs exactly it. It also replaces the all-ones start value,
                // so only the ten mapped bits ever reach executeBindings.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a pass has not yet consumed it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the id setViewModel also passes to notifyPropertyChanged; any other id returns
        // false and changes nothing, and a value that is not a LoginViewModel makes the cast
        // throw.
        if (3 == variableId) {
            setViewModel((com.hello.music.ui.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.hello.music.ui.login.LoginViewModel ViewModel) {
        // The model is stored before the flag is raised, so the pass this triggers reads the new
        // one.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x100 is in every read mask, 0x301 through 0x380 and 0x300, so a new model re-reads
            // all eight fields, moves their registrations and re-attaches every command.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(3);
        // Only schedules; views change on the next executeBindings.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration, so these cases must match the
        // order in executeBindings; an unknown index returns false. Example: a change to codeNum
        // arrives as index 4 and sets 0x10.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUserName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsLoginByPwd((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelIsLoginByCode((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelCodeNum((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelGetCondeStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelIsLoginAble((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelLoginStyleStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUserName(androidx.databinding.ObservableField<java.lang.String> ViewModelUserName, int fieldId) {
        // fieldId 0 is what ObservableField.set reports for a whole-value change; other ids return
        // false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoginByPwd(androidx.databinding.ObservableField<java.lang.Integer> ViewModelIsLoginByPwd, int fieldId) {
        // Sets 0x2, which re-reads isLoginByPwd and resets mboundView2's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(androidx.databinding.ObservableField<java.lang.String> ViewModelPassword, int fieldId) {
        // Sets 0x4, which re-reads password and resets etPassword's text.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoginByCode(androidx.databinding.ObservableField<java.lang.Integer> ViewModelIsLoginByCode, int fieldId) {
        // Sets 0x8, which re-reads isLoginByCode and resets mboundView5's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCodeNum(androidx.databinding.ObservableField<java.lang.String> ViewModelCodeNum, int fieldId) {
        // Sets 0x10, which re-reads codeNum and resets mboundView6's text.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGetCondeStr(androidx.databinding.ObservableField<java.lang.String> ViewModelGetCondeStr, int fieldId) {
        // Sets 0x20, which re-reads getCondeStr and resets tvGetCode's text.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoginAble(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsLoginAble, int fieldId) {
        // Sets 0x40, which re-reads isLoginAble and resets mboundView8's enabled state.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoginStyleStr(androidx.databinding.ObservableField<java.lang.String> ViewModelLoginStyleStr, int fieldId) {
        // Sets 0x80, which re-reads loginStyleStr and resets mboundView9's text.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock; a change arriving mid-pass sets a fresh bit and
        // requests another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when the model or a field is null: null text, 0 for both integers,
        // false for isLoginAble, and null commands.
        java.lang.String viewModelUserNameGet = null;
        int viewModelIsLoginByPwdGet = 0;
        java.lang.String viewModelPasswordGet = null;
        int viewModelIsLoginByCodeGet = 0;
        java.lang.String viewModelCodeNumGet = null;
        java.lang.String viewModelGetCondeStrGet = null;
        boolean viewModelIsLoginAbleGet = false;
        java.lang.String viewModelLoginStyleStrGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnTextChangeCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelPasswordShowSwitchOnClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelGetCodeCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelLoginOnClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelLoginByCodeCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelRegisterCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnCheckChange = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelWeChatCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelQQCommand = null;
        // A single read of mViewModel keeps the whole pass on one model even if setViewModel runs
        // meanwhile.
        com.hello.music.ui.login.LoginViewModel viewModel = mViewModel;

        // 0x3ff covers all ten mapped bits, so any pending change passes this test.
        if ((dirtyFlags & 0x3ffL) != 0) {
            // Each read mask is its own bit plus 0x100 and 0x200. Example: dirtyFlags 0x1 matches
            // only this block, since 0x1 & 0x301 is nonzero and every other mask misses it, so
            // only userName is re-read and only mboundView1's text is set.
            if ((dirtyFlags & 0x301L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelUserName = null;
                if (viewModel != null) {
                    // read viewModel.userName
                    viewModelUserName = viewModel.userName;
                }
                // Runs even with a null field: it moves slot 0's listener to the current field and
                // drops the old one, so a replaced model's field stops raising flags.
                updateRegistration(0, viewModelUserName);
                if (viewModelUserName != null) {
                    // read viewModel.userName.get()
                    viewModelUserNameGet = viewModelUserName.get();
                }
            }
            if ((dirtyFlags & 0x302L) != 0) {
                androidx.databinding.ObservableField<java.lang.Integer> viewModelIsLoginByPwd = null;
                if (viewModel != null) {
                    // read viewModel.isLoginByPwd
                    viewModelIsLoginByPwd = viewModel.isLoginByPwd;
                }
                updateRegistration(1, viewModelIsLoginByPwd);
                // safeUnbox turns a null Integer into 0.
                if (viewModelIsLoginByPwd != null) {
                    // read viewModel.isLoginByPwd.get()
                    viewModelIsLoginByPwdGet = ViewDataBinding.safeUnbox(viewModelIsLoginByPwd.get());
                }
            }
            if ((dirtyFlags & 0x304L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;
                if (viewModel != null) {
                    // read viewModel.password
                    viewModelPassword = viewModel.password;
                }
                updateRegistration(2, viewModelPassword);
                if (viewModelPassword != null) {
                    // read viewModel.password.get()
                    viewModelPasswordGet = viewModelPassword.get();
                }
            }
            if ((dirtyFlags & 0x308L) != 0) {
                androidx.databinding.ObservableField<java.lang.Integer> viewModelIsLoginByCode = null;
                if (viewModel != null) {
                    // read viewModel.isLoginByCode
                    viewModelIsLoginByCode = viewModel.isLoginByCode;
                }
                updateRegistration(3, viewModelIsLoginByCode);
                if (viewModelIsLoginByCode != null) {
                    // read viewModel.isLoginByCode.get()
                    viewModelIsLoginByCodeGet = ViewDataBinding.safeUnbox(viewModelIsLoginByCode.get());
                }
            }
            if ((dirtyFlags & 0x310L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelCodeNum = null;
                if (viewModel != null) {
                    // read viewModel.codeNum
                    viewModelCodeNum = viewModel.codeNum;
                }
                updateRegistration(4, viewModelCodeNum);
                if (viewModelCodeNum != null) {
                    // read viewModel.codeNum.get()
                    viewModelCodeNumGet = viewModelCodeNum.get();
                }
            }
            if ((dirtyFlags & 0x320L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelGetCondeStr = null;
                if (viewModel != null) {
                    // read viewModel.getCondeStr
                    viewModelGetCondeStr = viewModel.getCondeStr;
                }
                updateRegistration(5, viewModelGetCondeStr);
                if (viewModelGetCondeStr != null) {
                    // read viewModel.getCondeStr.get()
                    viewModelGetCondeStrGet = viewModelGetCondeStr.get();
                }
            }
            if ((dirtyFlags & 0x340L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsLoginAble = null;
                if (viewModel != null) {
                    // read viewModel.isLoginAble
                    viewModelIsLoginAble = viewModel.isLoginAble;
                }
                updateRegistration(6, viewModelIsLoginAble);
                // A null Boolean becomes false, which leaves mboundView8 disabled.
                if (viewModelIsLoginAble != null) {
                    // read viewModel.isLoginAble.get()
                    viewModelIsLoginAbleGet = ViewDataBinding.safeUnbox(viewModelIsLoginAble.get());
                }
            }
            if ((dirtyFlags & 0x380L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelLoginStyleStr = null;
                if (viewModel != null) {
                    // read viewModel.loginStyleStr
                    viewModelLoginStyleStr = viewModel.loginStyleStr;
                }
                updateRegistration(7, viewModelLoginStyleStr);
                if (viewModelLoginStyleStr != null) {
                    // read viewModel.loginStyleStr.get()
                    viewModelLoginStyleStrGet = viewModelLoginStyleStr.get();
                }
            }
            // Commands are not observable: they are read only on 0x100 or 0x200, so reassigning
            // one on a model already bound has no effect until setViewModel or invalidateAll.
            if ((dirtyFlags & 0x300L) != 0) {
                if (viewModel != null) {
                    viewModelOnTextChangeCommand = viewModel.onTextChangeCommand;
                    viewModelPasswordShowSwitchOnClickCommand = viewModel.passwordShowSwitchOnClickCommand;
                    viewModelGetCodeCommand = viewModel.getCodeCommand;
                    viewModelLoginOnClickCommand = viewModel.loginOnClickCommand;
                    viewModelLoginByCodeCommand = viewModel.loginByCodeCommand;
                    viewModelRegisterCommand = viewModel.registerCommand;
                    viewModelOnCheckChange = viewModel.onCheckChange;
                    viewModelWeChatCommand = viewModel.weChatCommand;
                    viewModelQQCommand = viewModel.QQCommand;
                }
            }
        }
        // Updates run after all reads and outside the lock; each uses its read block's mask, so a
        // value is applied only in the pass that just read it.
        if ((dirtyFlags & 0x380L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelLoginStyleStrGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            // Without a model this receives false and disables the view.
            this.mboundView8.setEnabled(viewModelIsLoginAbleGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGetCode, viewModelGetCondeStrGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelCodeNumGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // The integer goes straight to setVisibility, so isLoginByCode must hold View
            // visibility constants; a null field or model gives 0, which is View.VISIBLE.
            this.mboundView5.setVisibility(viewModelIsLoginByCodeGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword, viewModelPasswordGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // Same rule for isLoginByPwd on mboundView2.
            this.mboundView2.setVisibility(viewModelIsLoginByPwdGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // Setting text here fires the inverse listener, which writes the same value back into
            // userName.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelUserNameGet);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            // One onTextChangeCommand is shared by mboundView1, etPassword and mboundView6; with a
            // null model every adapter here receives null.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onTextChangeCommand(this.mboundView1, viewModelOnTextChangeCommand);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onTextChangeCommand(this.etPassword, viewModelOnTextChangeCommand);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivSwichPasswrod, viewModelPasswordShowSwitchOnClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onTextChangeCommand(this.mboundView6, viewModelOnTextChangeCommand);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvGetCode, viewModelGetCodeCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView8, viewModelLoginOnClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView9, viewModelLoginByCodeCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView10, viewModelRegisterCommand, false);
            // The CheckBox goes through the checkbox adapter rather than a click adapter.
            me.goldze.mvvmhabit.binding.viewadapter.checkbox.ViewAdapter.setCheckedChanged(this.mboundView11, viewModelOnCheckChange);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView12, viewModelWeChatCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView13, viewModelQQCommand, false);
        }
        // Only invalidateAll sets 0x200, so the three text watchers are attached only on a full
        // pass; they read mViewModel per event, so setViewModel needs no re-attach.
        if ((dirtyFlags & 0x200L) != 0) {

            // Only the inverse listener is passed; the three other callbacks are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView6, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView6androidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.userName
        flag 1 (0x2L): viewModel.isLoginByPwd
        flag 2 (0x4L): viewModel.password
        flag 3 (0x8L): viewModel.isLoginByCode
        flag 4 (0x10L): viewModel.codeNum
        flag 5 (0x20L): viewModel.getCondeStr
        flag 6 (0x40L): viewModel.isLoginAble
        flag 7 (0x80L): viewModel.loginStyleStr
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
    flag mapping end*/
}

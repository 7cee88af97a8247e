/*
 * Keeps the phone-binding screen's views in step with BindPhoneViewModel, in both directions. Each
 * observable field of the model is registered under a slot number; when it changes, onFieldChange
 * sets one bit in mDirtyFlags and the base class schedules executeBindings. That pass snapshots
 * and clears the bits under a lock, rereads only the model fields whose mask matches, then writes
 * texts, visibility, enabled state, background and commands to the views. Edits in the old-phone,
 * phone and code fields flow back through three InverseBindingListeners into the matching
 * ObservableFields.
 */
package com.hello.music.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.hello.music.R;
import com.hello.music.ui.mine.viewmodel.BindPhoneViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

import tech.linjiang.android.drawable.Drawables;

public class ActivityBindPhoneBindingImpl extends ActivityBindPhoneBinding  {

    /**
     * The layout has no included bindings, so there is nothing to pass for includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views listed here are found by id and not by binding tag. Their slot numbers, 10 to 13,
        // must agree with the casts in the private constructor: headerLayout, ivBack, titleTv,
        // icon.
        sViewsWithIds.put(R.id.headerLayout, 10);
        sViewsWithIds.put(R.id.iv_back, 11);
        sViewsWithIds.put(R.id.titleTv, 12);
        sViewsWithIds.put(R.id.icon, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.EditText mboundView6;
    @NonNull
    private final android.widget.EditText mboundView7;
    @NonNull
    private final android.widget.TextView mboundView9;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        // Pushes the current text of mboundView3 into viewModel.oldPhone. If either the model or
        // the field is null, the edit is dropped and the view keeps text the model never sees.
        @Override
        public void onChange() {
            // Inverse of viewModel.oldPhone.get()
            //         is viewModel.oldPhone.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView3);
            // viewModel
            BindPhoneViewModel viewModel = mViewModel;
            // viewModel.oldPhone
            androidx.databinding.ObservableField<java.lang.String> viewModelOldPhone = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.oldPhone != null
            boolean viewModelOldPhoneJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelOldPhone = viewModel.oldPhone;

                viewModelOldPhoneJavaLangObjectNull = (viewModelOldPhone) != (null);
                if (viewModelOldPhoneJavaLangObjectNull) {

                    // Setting the field notifies this binding's slot 4, so the edit returns as bit
                    // 0x10 and a later pass writes the same string back.
                    // TextViewBindingAdapter.setText returns early for unchanged text, which keeps
                    // the cursor where it is.
                    viewModelOldPhone.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same flow as for the old phone, but from mboundView6 into viewModel.phone, which returns as
     * slot 1 and bit 0x2.
     */
    private InverseBindingListener mboundView6androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phone.get()
            //         is viewModel.phone.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView6);
            // viewModel.phone
            androidx.databinding.ObservableField<java.lang.String> viewModelPhone = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            BindPhoneViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelPhone = viewModel.phone;

                if (viewModelPhone != null) {

                    viewModelPhone.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same flow from mboundView7 into viewModel.codeNum, which returns as slot 0 and bit 0x1.
     */
    private InverseBindingListener mboundView7androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.codeNum.get()
            //         is viewModel.codeNum.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView7);
            // viewModel
            BindPhoneViewModel viewModel = mViewModel;
            // viewModel.codeNum != null
            boolean viewModelCodeNumJavaLangObjectNull = false;
            // viewModel.codeNum
            androidx.databinding.ObservableField<java.lang.String> viewModelCodeNum = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelCodeNum = viewModel.codeNum;

                viewModelCodeNumJavaLangObjectNull = (viewModelCodeNum) != (null);
                if (viewModelCodeNumJavaLangObjectNull) {

                    viewModelCodeNum.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view tree and fills a 14-slot array. Tagged views land at their
     * tag index and the id-listed views at 10 to 13.
     */
    public ActivityBindPhoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityBindPhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable slots, 0 to 5, matching the cases in onFieldChange and the
        // updateRegistration calls. tvGetCode comes from slot 8, which has no id entry and so is
        // found by its tag.
        super(bindingComponent, root, 6
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each bound view's binding tag is cleared once it has been mapped. setRootTag below then
        // links the root back to this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.EditText) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.EditText) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvGetCode.setTag(null);
        setRootTag(root);
        // Runs last, so the flags hold 0x80 when construction ends. The first executeBindings
        // therefore binds every view and installs the text watchers.
        invalidateAll();
    }

    /**
     * Assigns 0x80 instead of ORing it in. That is enough because 0x80 lies inside every mask used
     * in executeBindings, so any bits already pending are covered.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true while any bit is waiting, including the 0x80 of a binding that has not yet
        // run its first pass.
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
        // Only variable id 3 is accepted, the same id setViewModel passes to
        // notifyPropertyChanged. Any other id leaves all state unchanged and returns false, so the
        // caller can tell the value was ignored.
        if (3 == variableId) {
            setViewModel((BindPhoneViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BindPhoneViewModel ViewModel) {
        // Bit 0x40 appears in every model-derived mask, so a new model makes each value stale. A
        // null model then reads as null texts, false flags and null commands. The observables are
        // re-registered in executeBindings, not here.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, and each slot owns one bit: 0
        // codeNum 0x1, 1 phone 0x2, 2 getCondeStr 0x4, 3 isFirst 0x8, 4 oldPhone 0x10, 5 enable
        // 0x20. Returning true asks the base class to rebind; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCodeNum((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelGetCondeStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelIsFirst((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelOldPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelEnable((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCodeNum(androidx.databinding.ObservableField<java.lang.String> ViewModelCodeNum, int fieldId) {
        // Field id 0 is what ObservableField reports when its value is set. Any other id is
        // ignored and returns false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhone(androidx.databinding.ObservableField<java.lang.String> ViewModelPhone, int fieldId) {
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
    private boolean onChangeViewModelIsFirst(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsFirst, int fieldId) {
        // The isFirst bit feeds five view updates at once: three texts and two visibilities.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOldPhone(androidx.databinding.ObservableField<java.lang.String> ViewModelOldPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnable(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelEnable, int fieldId) {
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
        // Snapshot and clear under the lock. A change that arrives while views are being written
        // then sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelGetCondeStrGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelEnableGet = false;
        java.lang.String viewModelOldPhoneGet = null;
        java.lang.String viewModelPhoneGet = null;
        com.hello.music.ui.mine.viewmodel.BindPhoneViewModel viewModel = mViewModel;
        java.lang.String viewModelCodeNumGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsFirstGet1 = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsFirst = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCodeNum = null;
        int androidDatabindingViewDataBindingSafeUnboxViewModelEnableViewInt1 = 0;
        int viewModelIsFirstViewViewVISIBLEViewGONE1 = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelGetCondeStr = null;
        java.lang.String mboundView1AndroidStringBindPhoneString1 = null;
        java.lang.String mboundView9AndroidStringBindPhoneString5MboundView9AndroidStringBindPhoneString6 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelOldPhone = null;
        java.lang.String mboundView4AndroidStringBindPhoneString4MboundView4AndroidStringBindPhoneString7 = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelEnable = null;
        int mboundView2AndroidVisibilityViewVisible = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelPhone = null;
        java.lang.Boolean viewModelIsFirstGet = null;
        java.lang.Boolean viewModelEnableGet = null;
        BindingCommand viewModelOnTextChangeCommand = null;
        BindingCommand viewModelOnClick = null;
        BindingCommand viewModelGetCodeCommand = null;

        // 0xff covers all eight tracked bits, so the read phase is skipped entirely when none is
        // set.
        if ((dirtyFlags & 0xffL) != 0) {


            // Each mask is the field's own bit plus 0x40 (model replaced) and 0x80 (full refresh).
            // Example: if only phone changed, the flags are 0x2. Then 0x2 & 0xc1 is 0, so codeNum
            // is not reread, while 0x2 & 0xc2 is non-zero.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.codeNum
                        viewModelCodeNum = viewModel.codeNum;
                    }
                    // Moves slot 0's listener onto the field now held, or unregisters it when that
                    // field is null. This stops a replaced model from still reporting changes
                    // through its old field.
                    updateRegistration(0, viewModelCodeNum);


                    if (viewModelCodeNum != null) {
                        // read viewModel.codeNum.get()
                        viewModelCodeNumGet = viewModelCodeNum.get();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phone
                        viewModelPhone = viewModel.phone;
                    }
                    updateRegistration(1, viewModelPhone);


                    if (viewModelPhone != null) {
                        // read viewModel.phone.get()
                        viewModelPhoneGet = viewModelPhone.get();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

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
            // Commands are plain fields, not observables. They are read only when the model is
            // replaced or everything is invalidated.
            if ((dirtyFlags & 0xc0L) != 0) {

                    if (viewModel != null) {
                        // read the commands of viewModel
                        viewModelOnTextChangeCommand = viewModel.onTextChangeCommand;
                        viewModelOnClick = viewModel.onClick;
                        viewModelGetCodeCommand = viewModel.getCodeCommand;
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isFirst
                        viewModelIsFirst = viewModel.isFirst;
                    }
                    updateRegistration(3, viewModelIsFirst);


                    if (viewModelIsFirst != null) {
                        // read viewModel.isFirst.get()
                        viewModelIsFirstGet = viewModelIsFirst.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isFirst.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsFirstGet1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsFirstGet);
                // These high bits are set only on the local snapshot, to mark which branch was
                // taken; mDirtyFlags never receives them.
                if((dirtyFlags & 0xc8L) != 0) {
                    // safeUnbox turns null into false, so a missing model, field or value takes
                    // the else branch. Example: isFirst true gives mboundView5 visibility 8
                    // (View.GONE) and mboundView2 visibility 0 (View.VISIBLE), with strings 4, 1
                    // and 5. False or null gives the opposite visibilities and strings 7, 8 and 6.
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsFirstGet1) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                    }
                }


                    // value androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isFirst.get()) ? 8 : 0
                    viewModelIsFirstViewViewVISIBLEViewGONE1 = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsFirstGet1) ? (8) : (0));
                    // value androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isFirst.get()) ? @string/bindPhone_string_4 : @string/bindPhone_string_7
                    mboundView4AndroidStringBindPhoneString4MboundView4AndroidStringBindPhoneString7 = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsFirstGet1) ? (mboundView4.getResources().getString(R.string.bindPhone_string_4)) : (mboundView4.getResources().getString(R.string.bindPhone_string_7)));
                    // value androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isFirst.get()) ? @string/bindPhone_string_1 : @string/bindPhone_string_8
                    mboundView1AndroidStringBindPhoneString1 = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsFirstGet1) ? (mboundView1.getResources().getString(R.string.bindPhone_string_1)) : (mboundView1.getResources().getString(R.string.bindPhone_string_8)));
                    // value androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isFirst.get()) ? @string/bindPhone_string_5 : @string/bindPhone_string_6
                    mboundView9AndroidStringBindPhoneString5MboundView9AndroidStringBindPhoneString6 = mboundView9.getResources().getString((androidxDatabindingViewDataBindingSafeUnboxViewModelIsFirstGet1) ? (R.string.bindPhone_string_5) : (R.string.bindPhone_string_6));
                    // value androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isFirst.get()) ? 0 : 8
                    mboundView2AndroidVisibilityViewVisible = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsFirstGet1) ? (0) : (8));
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.oldPhone
                        viewModelOldPhone = viewModel.oldPhone;
                    }
                    // Slot 4 follows oldPhone, so an edit or a model-side set comes back as bit
                    // 0x10.
                    updateRegistration(4, viewModelOldPhone);


                    if (viewModelOldPhone != null) {
                        // read viewModel.oldPhone.get()
                        viewModelOldPhoneGet = viewModelOldPhone.get();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.enable
                        viewModelEnable = viewModel.enable;
                    }
                    // Slot 5 follows enable, the one input that drives both the enabled state and
                    // the background of mboundView9.
                    updateRegistration(5, viewModelEnable);


                    if (viewModelEnable != null) {
                        // read viewModel.enable.get()
                        viewModelEnableGet = viewModelEnable.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.enable.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelEnableGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEnableGet);
                if((dirtyFlags & 0xe0L) != 0) {
                    // As with isFirst, a null enable counts as false. That gives a disabled
                    // mboundView9 and the second of the two color ints.
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelEnableGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // value androidx.databinding.ViewDataBinding.safeUnbox(viewModel.enable.get()) ? -2642325 : -1184275
                    androidDatabindingViewDataBindingSafeUnboxViewModelEnableViewInt1 = (int)((androidxDatabindingViewDataBindingSafeUnboxViewModelEnableGet) ? (-2642325) : (-1184275));
            }
        }
        // The write phase repeats the read-phase masks, so a view is written only in a pass that
        // just recomputed its value.
        if ((dirtyFlags & 0xc8L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, mboundView1AndroidStringBindPhoneString1);
            this.mboundView2.setVisibility(mboundView2AndroidVisibilityViewVisible);
            TextViewBindingAdapter.setText(this.mboundView4, mboundView4AndroidStringBindPhoneString4MboundView4AndroidStringBindPhoneString7);
            this.mboundView5.setVisibility(viewModelIsFirstViewViewVISIBLEViewGONE1);
            TextViewBindingAdapter.setText(this.mboundView9, mboundView9AndroidStringBindPhoneString5MboundView9AndroidStringBindPhoneString6);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // Writing oldPhone's text can set off the inverse listener, but setText returns early
            // on equal text, so the loop stops there.
            TextViewBindingAdapter.setText(this.mboundView3, viewModelOldPhoneGet);
        }
        // Watchers are attached only on a full refresh, never on a model swap alone. The listeners
        // read mViewModel when an edit happens, so they already follow a new model.
        if ((dirtyFlags & 0x80L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.mboundView3, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView6, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView6androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView7, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView7androidTextAttrChanged);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, viewModelPhoneGet);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // Both EditTexts get the same onTextChangeCommand; when the model is null, a null
            // command is passed to both.
            ViewAdapter.onTextChangeCommand(this.mboundView6, viewModelOnTextChangeCommand);
            ViewAdapter.onTextChangeCommand(this.mboundView7, viewModelOnTextChangeCommand);
            ViewAdapter.onClickCommand(this.mboundView9, viewModelOnClick, false);
            ViewAdapter.onClickCommand(this.tvGetCode, viewModelGetCodeCommand, false);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView7, viewModelCodeNumGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            // Enabled state and background color both come from the same unboxed enable value, so
            // they always change together.
            this.mboundView9.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelEnableGet);
            java.lang.Integer viewModelEnableColor = androidDatabindingViewDataBindingSafeUnboxViewModelEnableViewInt1;
            java.lang.Integer nullInteger = null;
            java.lang.Float nullFloat = null;
            Drawable nullDrawable = null;
            // rounded background (radius 28) tinted by viewModel.enable
            Drawables.setViewBackground(this.mboundView9, 0, viewModelEnableColor, 0, 0.0F, 0.0F, 0.0F, 28.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    nullInteger, nullInteger, nullInteger, 0, 0, nullFloat, nullFloat, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0, nullInteger, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, nullInteger, nullInteger,
                    nullInteger, 0, 0, nullFloat, nullFloat, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, nullInteger,
                    0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, nullInteger, nullInteger, nullInteger, 0, 0, nullFloat, nullFloat, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, nullInteger, 0, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, nullInteger, nullInteger, nullInteger, 0, 0, nullFloat, nullFloat, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, nullInteger, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    nullInteger, nullInteger, nullInteger, 0, 0, nullFloat, nullFloat, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0, nullInteger, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, nullInteger, nullInteger,
                    nullInteger, 0, 0, nullFloat, nullFloat, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, nullInteger,
                    0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, nullInteger, nullInteger, nullInteger, 0, 0, nullFloat, nullFloat, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, nullDrawable, nullDrawable, nullDrawable, nullDrawable,
                    nullDrawable, nullDrawable, nullDrawable);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // tvGetCode's text comes from getCondeStr and is rewritten only for bit 0x4, 0x40 or
            // 0x80.
            TextViewBindingAdapter.setText(this.tvGetCode, viewModelGetCondeStrGet);
        }
    }
}

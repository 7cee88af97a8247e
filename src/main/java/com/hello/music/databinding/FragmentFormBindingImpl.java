/*
 * Keeps the form views in step with FormViewModel in both directions. executeBindings copies the
 * name, bir, sex and marry values of viewModel.entity into an EditText, a TextView, a Spinner and
 * a Switch, and connects the model's click, checked-change and select commands. Two
 * InverseBindingListeners write edited text back into the entity. mDirtyFlags records what
 * changed: bit 0 is the include, bit 1 the entity, bit 2 the model and bit 3 the first bind.
 * Setters and change callbacks set these bits under the instance lock and request a rebind.
 * executeBindings takes a snapshot of the bits, clears them, and refreshes only the groups they
 * select. The included toolbar binding is invalidated, queried, given the lifecycle owner and
 * executed along with this one.
 */
package com.hello.music.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.hello.music.R;

@SuppressWarnings("unchecked")
public class FragmentFormBindingImpl extends FragmentFormBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 7 matches the bindings array. The entry for slot 0, the root, records that the
        // layout_toolbar include lands in slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {6},
            new int[] {R.layout.layout_toolbar});
        // No view is looked up by id alone; every mapped view comes from a binding tag or from the
        // include entry.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.EditText mboundView1;
    @NonNull
    private final android.widget.Spinner mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.Switch mboundView4;
    /**
     * Runs when the EditText's text changes and stores the new string through entity.setName.
     * mViewModel is read once into a local so both null checks and the write use the same model.
     * When the model or its entity is null, the edit is not stored anywhere.
     */
    private androidx.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.entity.name
            //         is viewModel.entity.setName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.entity.setName(callbackArg_0)
            com.hello.music.entity.FormEntity viewModelEntity = null;
            // viewModel.entity != null
            boolean viewModelEntityJavaLangObjectNull = false;
            // viewModel
            com.hello.music.ui.form.FormViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelEntity = viewModel.entity;

                viewModelEntityJavaLangObjectNull = (viewModelEntity) != (null);
                if (viewModelEntityJavaLangObjectNull) {

                    viewModelEntity.setName(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back for the TextView: its text goes to entity.setBir, and it is dropped when the
     * model or entity is null.
     */
    private androidx.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.entity.bir
            //         is viewModel.entity.setBir((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // viewModel.entity != null
            boolean viewModelEntityJavaLangObjectNull = false;
            // viewModel
            com.hello.music.ui.form.FormViewModel viewModel = mViewModel;
            // viewModel.entity.setBir(callbackArg_0)
            com.hello.music.entity.FormEntity viewModelEntity = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelEntity = viewModel.entity;

                viewModelEntityJavaLangObjectNull = (viewModelEntity) != (null);
                if (viewModelEntityJavaLangObjectNull) {

                    viewModelEntity.setBir(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public FragmentFormBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: root at 0, the EditText, Spinner, TextView and Switch at 1 to 4, btnCmt at
        // 5 and the toolbar include at 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 is the include and 1 is viewModel.entity. onFieldChange switches
        // on these same numbers.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[5]
            , (com.hello.music.databinding.LayoutToolbarBinding) bindings[6]
            );
        this.btnCmt.setTag(null);
        // Links the include to this binding so that its changes reach onFieldChange as slot 0.
        setContainedBinding(this.include);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Spinner) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.Switch) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x8, yet that bit passes every mask in executeBindings (0x8 & 0xe
                // = 0x8, 0x8 & 0xc = 0x8). A full invalidation therefore refreshes values and
                // commands and also installs the text watchers.
                mDirtyFlags = 0x8L;
        }
        // The toolbar's views would otherwise keep their old state, because this binding's flags
        // do not cover them.
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending for this binding, even when this binding's
        // own flags are 0.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id of viewModel
        if (3 == variableId) {
            setViewModel((com.hello.music.ui.form.FormViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.hello.music.ui.form.FormViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 passes both 0xe and 0xc, so a new model refreshes field values and commands.
            // Bit 0x8 is not set, so the text watchers are not reinstalled.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar binding gets the same owner, so its observed data follows this screen's
        // lifecycle.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers are the ones used in setContainedBinding and updateRegistration; an unknown
        // slot causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((com.hello.music.databinding.LayoutToolbarBinding) object, fieldId);
            case 1 :
                return onChangeViewModelEntity((com.hello.music.entity.FormEntity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(com.hello.music.databinding.LayoutToolbarBinding Include, int fieldId) {
        // field id 0 means the whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEntity(com.hello.music.entity.FormEntity ViewModelEntity, int fieldId) {
        // field id 0 means the whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 passes 0xe but not 0xc (0x2 & 0xc = 0), so a replaced entity
                    // refreshes the text, spinner and switch values while the commands stay as
                    // they were.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives during this pass
        // sets new bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.hello.music.ui.form.FormViewModel viewModel = mViewModel;
        java.lang.String viewModelEntityName = null;
        java.util.List<me.goldze.mvvmhabit.binding.viewadapter.spinner.IKeyAndValue> viewModelSexItemDatas = null;
        com.hello.music.ui.base.viewmodel.ToolbarViewModel viewModelToolbarViewModel = null;
        java.lang.String viewModelEntityBir = null;
        boolean viewModelEntityMarry = false;
        me.goldze.mvvmhabit.binding.command.BindingCommand<java.lang.Boolean> viewModelOnMarryCheckedChangeCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnCmtClickCommand = null;
        java.lang.String viewModelEntitySex = null;
        com.hello.music.entity.FormEntity viewModelEntity = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<me.goldze.mvvmhabit.binding.viewadapter.spinner.IKeyAndValue> viewModelOnSexSelectorCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnBirClickCommand = null;
        java.lang.Boolean viewModelEntityMarryJavaLangBooleanFalse = null;

        // 0xe covers entity, model and first-bind changes. A change in the include alone (0x1)
        // skips this block.
        if ((dirtyFlags & 0xeL) != 0) {

                // read viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // read viewModel.sexItemDatas
                    viewModelSexItemDatas = viewModel.sexItemDatas;
                    // read viewModel.entity
                    viewModelEntity = viewModel.entity;
                    // read viewModel.onSexSelectorCommand
                    viewModelOnSexSelectorCommand = viewModel.onSexSelectorCommand;
                }
                // Points observed slot 1 at the current entity, so changes in a newly set entity
                // reach onChangeViewModelEntity.
                updateRegistration(1, viewModelEntity);

                // read viewModel.entity != null
                boolean viewModelEntityJavaLangObjectNull = (viewModelEntity) != (null);

                if (viewModelEntityJavaLangObjectNull) {

                    // read viewModel.entity.name
                    viewModelEntityName = viewModelEntity.getName();
                    // read viewModel.entity.bir
                    viewModelEntityBir = viewModelEntity.getBir();
                    // read viewModel.entity.sex
                    viewModelEntitySex = viewModelEntity.getSex();
                    // read viewModel.entity.marry
                    viewModelEntityMarryJavaLangBooleanFalse = viewModelEntity.getMarry();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.entity.marry)
                viewModelEntityMarry = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEntityMarryJavaLangBooleanFalse);
            // Commands and the toolbar model are read only on model or first-bind changes (0xc),
            // never on an entity-only change.
            if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    // read viewModel.onMarryCheckedChangeCommand
                    viewModelOnMarryCheckedChangeCommand = viewModel.onMarryCheckedChangeCommand;
                    // read viewModel.onCmtClickCommand
                    viewModelOnCmtClickCommand = viewModel.onCmtClickCommand;
                    // read viewModel.toolbarViewModel
                    viewModelToolbarViewModel = viewModel.toolbarViewModel;
                    // read viewModel.onBirClickCommand
                    viewModelOnBirClickCommand = viewModel.onBirClickCommand;
                }
            }
        }
        // Applies the commands read above. A null model passes null commands and a null toolbar
        // model to the adapters.
        if ((dirtyFlags & 0xcL) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnCmt, viewModelOnCmtClickCommand, false);
            this.include.setToolbarViewModel(viewModelToolbarViewModel);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView3, viewModelOnBirClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.mswitch.ViewAdapter.onCheckedChangeCommand(this.mboundView4, viewModelOnMarryCheckedChangeCommand);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelEntityName);
            // The spinner receives the item list, the current sex value and the select command
            // together in one call.
            me.goldze.mvvmhabit.binding.viewadapter.spinner.ViewAdapter.onItemSelectedCommand(this.mboundView2, viewModelSexItemDatas, viewModelEntitySex,
                (int)0, (int)0, viewModelOnSexSelectorCommand);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelEntityBir);
            me.goldze.mvvmhabit.binding.viewadapter.mswitch.ViewAdapter.setSwitchState(this.mboundView4, viewModelEntityMarry);
        }
        // The watchers are installed only on a first or full bind. Their listener objects are
        // fixed fields, so installing them once is enough.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
        }
        // Runs the toolbar's pending bindings after its toolbar model has been set above, so the
        // toolbar updates in the same pass.
        executeBindingsOn(include);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): viewModel.entity
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}

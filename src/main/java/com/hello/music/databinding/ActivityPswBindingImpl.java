/*
 * Connects the password screen's views to a ForgotPasswordViewModel in both directions. Six
 * ObservableFields on the model are watched under local ids 0–5. A change to one of them sets its
 * bit in mDirtyFlags, and the next executeBindings pass snapshots and clears those bits and
 * updates only the views whose masks match. Text typed into the four EditTexts goes back through
 * the InverseBindingListeners, which write into the matching field and so set its bit again. Bit
 * 0x40 marks a new model and bit 0x80 a full invalidation, and one or both appear in every
 * view-update mask.
 */
package com.hello.music.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.hello.music.R;
import com.hello.music.ui.login.ForgotPasswordViewModel;

import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

import tech.linjiang.android.drawable.Drawables;

public class ActivityPswBindingImpl extends ActivityPswBinding {

  /**
   * Null because the layout includes no nested bindings.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.titleBar, 7);
    sViewsWithIds.put(R.id.appName, 8);
    sViewsWithIds.put(R.id.slogan, 9);
    sViewsWithIds.put(R.id.preFix, 10);
    sViewsWithIds.put(R.id.iv_swich_confirm_passwrod, 11);
    sViewsWithIds.put(R.id.iv_swich_passwrod, 12);
  }

  // views
  @NonNull
  private final RelativeLayout mboundView0;

  /**
   * First EditText, bound both ways to viewModel.userName and sharing onTextChangeCommand with the
   * other fields.
   */
  @NonNull
  private final EditText mboundView1;

  /**
   * Second EditText, bound both ways to viewModel.codeNum.
   */
  @NonNull
  private final EditText mboundView2;

  /**
   * Enabled state and background follow viewModel.isRegisterAble, and a click runs
   * viewModel.resetPassword.
   */
  @NonNull
  private final TextView mboundView6;

  // Inverse Binding Event Handlers

  private InverseBindingListener etConfirmPasswordandroidTextAttrChanged = new InverseBindingListener() {
    // Runs when etConfirmPassword's text changes and copies the text into
    // viewModel.confirmPassword. It does nothing when the model or that field is null. Because
    // mViewModel is read only when the listener fires, a replaced model receives edits without the
    // watcher being installed again.
    @Override
    public void onChange() {
      // Inverse of viewModel.confirmPassword.get()
      //         is viewModel.confirmPassword.set((java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etConfirmPassword);
      // viewModel.confirmPassword
      androidx.databinding.ObservableField<java.lang.String> viewModelConfirmPassword = null;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel
      ForgotPasswordViewModel viewModel = mViewModel;



      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {




        viewModelConfirmPassword = viewModel.confirmPassword;

        if (viewModelConfirmPassword != null) {
          // set notifies the listener registered in slot 0, so bit 0x1 is marked and the next pass
          // writes the same text back; TextViewBindingAdapter.setText leaves the view alone when
          // the text already matches, which keeps the round trip from looping.
          viewModelConfirmPassword.set(((java.lang.String) (callbackArg_0)));
        }
      }
    }
  };
  private InverseBindingListener etPasswordandroidTextAttrChanged = new InverseBindingListener() {
    // Same path as the confirm-password listener, but from etPassword into viewModel.password,
    // whose change then marks bit 0x20.
    @Override
    public void onChange() {
      // Inverse of viewModel.password.get()
      //         is viewModel.password.set((java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etPassword);
      // viewModel.password
      androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel
      ForgotPasswordViewModel viewModel = mViewModel;



      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {




        viewModelPassword = viewModel.password;

        if (viewModelPassword != null) {
          viewModelPassword.set(((java.lang.String) (callbackArg_0)));
        }
      }
    }
  };
  private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
    // Copies mboundView1's text into viewModel.userName, and that change comes back as bit 0x4.
    @Override
    public void onChange() {
      // Inverse of viewModel.userName.get()
      //         is viewModel.userName.set((java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView1);
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel.userName
      androidx.databinding.ObservableField<java.lang.String> viewModelUserName = null;
      // viewModel
      ForgotPasswordViewModel viewModel = mViewModel;



      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {




        viewModelUserName = viewModel.userName;

        if (viewModelUserName != null) {
          viewModelUserName.set(((java.lang.String) (callbackArg_0)));
        }
      }
    }
  };
  private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
    // Copies mboundView2's text into viewModel.codeNum, and that change comes back as bit 0x2.
    @Override
    public void onChange() {
      // Inverse of viewModel.codeNum.get()
      //         is viewModel.codeNum.set((java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView2);
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel
      ForgotPasswordViewModel viewModel = mViewModel;
      // viewModel.codeNum
      androidx.databinding.ObservableField<java.lang.String> viewModelCodeNum = null;



      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {




        viewModelCodeNum = viewModel.codeNum;

        if (viewModelCodeNum != null) {
          viewModelCodeNum.set(((java.lang.String) (callbackArg_0)));
        }
      }
    }
  };
  /**
   * One bit per input, as listed in the flag mapping at the end of the class. It starts with every
   * bit set, but the constructor's invalidateAll replaces that with 0x80 before any pass runs.
   * Every read and write of it is done under synchronized(this).
   */
  private long mDirtyFlags = -1;

  public ActivityPswBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 is the length of the bindings array, slots 0–12, which covers the highest index placed in
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private ActivityPswBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 6 reserves the registration slots 0–5 used by updateRegistration and onFieldChange; each
    // bindings index below must match the slot mapBindings filled for that view.
    super(bindingComponent, root, 6
        , (android.widget.TextView) bindings[8]
        , (android.widget.EditText) bindings[5]
        , (android.widget.EditText) bindings[4]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[9]
        , (com.hjq.bar.TitleBar) bindings[7]
        , (android.widget.TextView) bindings[3]
        );
    // These views were located by their tags rather than through sViewsWithIds, so the tags are
    // cleared once they are mapped.
    this.etConfirmPassword.setTag(null);
    this.etPassword.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.EditText) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.EditText) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView6 = (android.widget.TextView) bindings[6];
    this.mboundView6.setTag(null);
    this.tvGetCode.setTag(null);
    // Links the root view to this binding so that bind(view) can later return this instance.
    setRootTag(root);
    // Schedules the first pass with bit 0x80 alone, which installs the text watchers and reads
    // every model field through the masks that include 0x80.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns instead of ORing: 0x80 already satisfies every mask in executeBindings, so any
      // earlier bits would add nothing.
      mDirtyFlags = 0x80L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts as pending, whether it came from a field change, a new model or
      // invalidateAll.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 3 is accepted, the same id setViewModel passes to notifyPropertyChanged.
    // For any other id the method returns false so the caller knows the variable does not belong
    // to this layout.
    if (3 == variableId) {
      setViewModel((ForgotPasswordViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ForgotPasswordViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x40 is part of every per-field mask, so the next pass re-reads all six fields and the
      // three commands from the new model and moves the registrations onto its fields.
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration in executeBindings, for example 3 for
    // isRegisterAble. Returning true tells the base class to request a rebind, and unknown slots
    // return false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelConfirmPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeViewModelCodeNum((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeViewModelUserName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 3 :
        return onChangeViewModelIsRegisterAble((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
      case 4 :
        return onChangeViewModelGetCondeStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 5 :
        return onChangeViewModelPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelConfirmPassword(androidx.databinding.ObservableField<java.lang.String> ViewModelConfirmPassword, int fieldId) {
    // ObservableField.set reports its change with field id 0, meaning the whole value; any other
    // id is ignored and no rebind is asked for. The five helpers below follow the same rule, each
    // with its own bit.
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
  private boolean onChangeViewModelUserName(androidx.databinding.ObservableField<java.lang.String> ViewModelUserName, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x8 covers both the enabled state and the background of mboundView6, since both come from
   * this one field.
   */
  private boolean onChangeViewModelIsRegisterAble(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsRegisterAble, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelGetCondeStr(androidx.databinding.ObservableField<java.lang.String> ViewModelGetCondeStr, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelPassword(androidx.databinding.ObservableField<java.lang.String> ViewModelPassword, int fieldId) {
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
    // The bits are copied and cleared under the lock, so a field change that arrives while views
    // are being updated sets a new bit and causes another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.databinding.ObservableField<java.lang.String> viewModelCodeNum = null;
    me.goldze.mvvmhabit.binding.command.BindingCommand viewModelResetPasswordCommand = null;
    java.lang.String viewModelGetCondeStrGet = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelUserName = null;
    java.lang.String viewModelPasswordGet = null;
    java.lang.String viewModelCodeNumGet = null;
    boolean isRegisterAbleGet = false;
    java.lang.String viewModelConfirmPasswordGet1 = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;
    me.goldze.mvvmhabit.binding.command.BindingCommand viewModelGetCodeCommand = null;
    me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnTextChangeCommand = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelConfirmPassword = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelGetCondeStr = null;
    java.lang.String viewModelUserNameGet = null;
    androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsRegisterAble = null;
    int isRegisterAbleViewDrawableM3AaeTextColorSecondaryText = 0;

    ForgotPasswordViewModel viewModel = mViewModel;

    // 0xff covers bits 0–7; if none of them is set, nothing is read from the model.
    if ((dirtyFlags & 0xffL) != 0) {



        // Worked mask: 0xc1 = 0x80 | 0x40 | 0x1, so confirmPassword is re-read on its own change,
        // on a new model or on full invalidation; each later mask follows the same pattern with
        // its own bit.
        if ((dirtyFlags & 0xc1L) != 0) {

            // read viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            // read viewModel.confirmPassword
            if (viewModelJavaLangObjectNull) {
                viewModelConfirmPassword = viewModel.confirmPassword;
            }

            // Moves slot 0 onto the current field and drops any registration on a previous model's
            // field. With no model the slot ends up empty and the view is given null text.
            updateRegistration(0, viewModelConfirmPassword);


            if (viewModelConfirmPassword != null) {
                // read viewModel.confirmPassword.get()
                viewModelConfirmPasswordGet1 = viewModelConfirmPassword.get();
            }
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // read viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            // read viewModel.codeNum
            if (viewModelJavaLangObjectNull) {
                viewModelCodeNum = viewModel.codeNum;
            }

            updateRegistration(1, viewModelCodeNum);


            if (viewModelCodeNum != null) {
                // read viewModel.codeNum.get()
                viewModelCodeNumGet = viewModelCodeNum.get();
            }
        }
        // The three commands are plain fields, not observables, so they are re-read only when the
        // model is replaced or everything is invalidated.
        if ((dirtyFlags & 0xc0L) != 0) {

            // read viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            // read viewModel.resetPassword, getCodeCommand and onTextChangeCommand
            if (viewModelJavaLangObjectNull) {
                viewModelResetPasswordCommand = viewModel.resetPassword;
                viewModelGetCodeCommand = viewModel.getCodeCommand;
                viewModelOnTextChangeCommand = viewModel.onTextChangeCommand;
            }
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // read viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            // read viewModel.userName
            if (viewModelJavaLangObjectNull) {
                viewModelUserName = viewModel.userName;
            }

            updateRegistration(2, viewModelUserName);


            if (viewModelUserName != null) {
                // read viewModel.userName.get()
                viewModelUserNameGet = viewModelUserName.get();
            }
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // read viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            // read viewModel.isRegisterAble
            if (viewModelJavaLangObjectNull) {
                viewModelIsRegisterAble = viewModel.isRegisterAble;
            }


            // Registered before the value is read, so a change made right after this pass still
            // marks bit 0x8.
            updateRegistration(3, viewModelIsRegisterAble);


            if (viewModelIsRegisterAble != null) {
                // read viewModel.isRegisterAble.get()
                isRegisterAbleGet = ViewDataBinding.safeUnbox(viewModelIsRegisterAble.get());
            }
            if((dirtyFlags & 0xc8L) != 0) {
                if(isRegisterAbleGet) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // background color of the reset button, depending on isRegisterAble
                isRegisterAbleViewDrawableM3AaeTextColorSecondaryText = ((isRegisterAbleGet) ? (-2642325) : (-10263193));
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // read viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            // read viewModel.getCondeStr
            if (viewModelJavaLangObjectNull) {
                viewModelGetCondeStr = viewModel.getCondeStr;
            }

            updateRegistration(4, viewModelGetCondeStr);


            if (viewModelGetCondeStr != null) {
                // read viewModel.getCondeStr.get()
                viewModelGetCondeStrGet = viewModelGetCondeStr.get();
            }
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // read viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            // read viewModel.password
            if (viewModelJavaLangObjectNull) {
                viewModelPassword = viewModel.password;
            }

            // Slot 5 pairs with onChangeViewModelPassword, which sets bit 0x20, the bit checked by
            // the 0xe0 mask here.
            updateRegistration(5, viewModelPassword);


            if (viewModelPassword != null) {
                // read viewModel.password.get()
                viewModelPasswordGet = viewModelPassword.get();
            }
        }
    }
    if ((dirtyFlags & 0xc1L) != 0) {

        // Runs on bit 0x1, 0x40 or 0x80; the inverse listener does not skip this write when the
        // user typed, and it is the text adapter's equality check that keeps the cursor and the
        // text stable.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etConfirmPassword, viewModelConfirmPasswordGet1);
    }
    if ((dirtyFlags & 0xc0L) != 0) {

        // One onTextChangeCommand is attached to all four EditTexts, so it fires for whichever
        // field is edited; the two clickable texts get resetPassword and getCodeCommand.
        ViewAdapter.onTextChangeCommand(this.etConfirmPassword, viewModelOnTextChangeCommand);
        ViewAdapter.onTextChangeCommand(this.etPassword, viewModelOnTextChangeCommand);
        ViewAdapter.onTextChangeCommand(this.mboundView1, viewModelOnTextChangeCommand);
        ViewAdapter.onTextChangeCommand(this.mboundView2, viewModelOnTextChangeCommand);
        ViewAdapter.onClickCommand(this.mboundView6, viewModelResetPasswordCommand, false);
        ViewAdapter.onClickCommand(this.tvGetCode, viewModelGetCodeCommand, false);
    }
    // Text watchers are installed only on full invalidation, not on a model change, because the
    // listeners read mViewModel when they fire and so already follow a new model.
    if ((dirtyFlags & 0x80L) != 0) {

        // Only the inverse listener is passed; the before, on and after text callbacks are null.
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etConfirmPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etConfirmPasswordandroidTextAttrChanged);
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPasswordandroidTextAttrChanged);
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
    }
    if ((dirtyFlags & 0xe0L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword, viewModelPasswordGet);
    }
    if ((dirtyFlags & 0xc4L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelUserNameGet);
    }
    if ((dirtyFlags & 0xc2L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelCodeNumGet);
    }
    if ((dirtyFlags & 0xc8L) != 0) {

        // The same value drives both enabling and the background, so the button's look and its
        // clickability change together.
        this.mboundView6.setEnabled(isRegisterAbleGet);
        Drawables.setViewBackground(this.mboundView6, 0, java.lang.Integer.valueOf(isRegisterAbleViewDrawableM3AaeTextColorSecondaryText), 0, 0f, 0f, 0f, 28f, 0f, 0f, 0f, 0f, (java.lang.Integer)null, (java.lang.Integer)null, (java.lang.Integer)null, 0, 0, (java.lang.Float)null, (java.lang.Float)null, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0, (java.lang.Integer)null, 0, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, (java.lang.Integer)null, (java.lang.Integer)null, (java.lang.Integer)null, 0, 0, (java.lang.Float)null, (java.lang.Float)null, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0, (java.lang.Integer)null, 0, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, (java.lang.Integer)null, (java.lang.Integer)null, (java.lang.Integer)null, 0, 0, (java.lang.Float)null, (java.lang.Float)null, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0, (java.lang.Integer)null, 0, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, (java.lang.Integer)null, (java.lang.Integer)null, (java.lang.Integer)null, 0, 0, (java.lang.Float)null, (java.lang.Float)null, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0, (java.lang.Integer)null, 0, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, (java.lang.Integer)null, (java.lang.Integer)null, (java.lang.Integer)null, 0, 0, (java.lang.Float)null, (java.lang.Float)null, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, (android.graphics.drawable.Drawable)null, (android.graphics.drawable.Drawable)null, (android.graphics.drawable.Drawable)null, (android.graphics.drawable.Drawable)null, (android.graphics.drawable.Drawable)null, (android.graphics.drawable.Drawable)null, (android.graphics.drawable.Drawable)null);
    }
    if ((dirtyFlags & 0xd0L) != 0) {

        // tvGetCode's text comes from viewModel.getCondeStr and is refreshed whenever that field
        // or the model changes.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGetCode, viewModelGetCondeStrGet);
    }
  }
  /*flag mapping
      flag 0 (0x1L): viewModel.confirmPassword
      flag 1 (0x2L): viewModel.codeNum
      flag 2 (0x4L): viewModel.userName
      flag 3 (0x8L): viewModel.isRegisterAble
      flag 4 (0x10L): viewModel.getCondeStr
      flag 5 (0x20L): viewModel.password
      flag 6 (0x40L): viewModel
      flag 7 (0x80L): null
      flag 8 (0x100L): viewModel.isRegisterAble is false
      flag 9 (0x200L): viewModel.isRegisterAble is true
    flag mapping end*/
}

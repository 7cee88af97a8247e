/*
 * Backs the form template (fragment_form): the spinner and switch write into the entity, and the
 * submit button shows what was entered. No screen opens this form.
 */
package com.hello.music.ui.form;

import android.app.Application;

import androidx.annotation.NonNull;

import com.hello.music.entity.FormEntity;
import com.hello.music.ui.base.viewmodel.ToolbarViewModel;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.spinner.IKeyAndValue;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class FormViewModel extends BaseViewModel {
    public FormEntity entity = new FormEntity();
    public List<IKeyAndValue> sexItemDatas = new ArrayList<>();
    public ToolbarViewModel toolbarViewModel;
    // No date picker belongs to this template, so the birthday field has no click action.
    public BindingCommand onBirClickCommand;
    public BindingCommand<IKeyAndValue> onSexSelectorCommand = new BindingCommand<>(item -> entity.setSex(item.getValue()));
    public BindingCommand<Boolean> onMarryCheckedChangeCommand = new BindingCommand<>(checked -> entity.setMarry(checked));
    public BindingCommand onCmtClickCommand = new BindingCommand(() ->
            ToastUtils.showShort(entity.getName() + " " + entity.getSex() + " " + entity.getBir() + " " + entity.getMarry()));

    public FormViewModel(@NonNull Application application) {
        super(application);
        toolbarViewModel = new ToolbarViewModel(application);
    }
}

// Stand-in for me.goldze.mvvmhabit.binding.viewadapter.checkbox.ViewAdapter (MVVMHabit fork, not
// served): passes a CheckBox's checked state to a command.
package me.goldze.mvvmhabit.binding.viewadapter.checkbox;

import android.widget.CheckBox;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class ViewAdapter {
    public static void setCheckedChanged(CheckBox checkBox, final BindingCommand<Boolean> bindingCommand) {
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> bindingCommand.execute(isChecked));
    }
}

// Stand-in for me.goldze.mvvmhabit.binding.viewadapter.mswitch.ViewAdapter (MVVMHabit fork, not
// served): binding adapters for a Switch.
package me.goldze.mvvmhabit.binding.viewadapter.mswitch;

import android.widget.Switch;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class ViewAdapter {
    public static void setSwitchState(Switch mSwitch, boolean switchState) {
        mSwitch.setChecked(switchState);
    }

    public static void onCheckedChangeCommand(Switch mSwitch, final BindingCommand<Boolean> changeListener) {
        if (changeListener != null) {
            mSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> changeListener.execute(isChecked));
        }
    }
}

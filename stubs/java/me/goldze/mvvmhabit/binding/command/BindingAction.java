// Stand-in for me.goldze.mvvmhabit.binding.command.BindingAction (MVVMHabit fork, not served).
package me.goldze.mvvmhabit.binding.command;

public interface BindingAction {
    void call();
}

// Stand-in for me.goldze.mvvmhabit.binding.command.BindingConsumer (MVVMHabit fork, not served).
package me.goldze.mvvmhabit.binding.command;

public interface BindingConsumer<T> {
    void call(T t);
}

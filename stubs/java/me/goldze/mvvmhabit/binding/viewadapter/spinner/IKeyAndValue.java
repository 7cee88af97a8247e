// Stand-in for me.goldze.mvvmhabit.binding.viewadapter.spinner.IKeyAndValue (MVVMHabit fork, not
// served): a spinner entry; the key is shown, the value is what the bound field holds.
package me.goldze.mvvmhabit.binding.viewadapter.spinner;

public interface IKeyAndValue {
    String getKey();

    String getValue();
}

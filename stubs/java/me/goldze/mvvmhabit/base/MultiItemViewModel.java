// Stand-in for me.goldze.mvvmhabit.base.MultiItemViewModel (MVVMHabit fork, not served): item model
// of a list with several item layouts.
package me.goldze.mvvmhabit.base;

public class MultiItemViewModel<VM extends BaseViewModel> extends ItemViewModel<VM> {
    public MultiItemViewModel(VM viewModel) {
        super(viewModel);
    }
}

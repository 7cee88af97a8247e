// Stand-in for me.goldze.mvvmhabit.base.ItemViewModel (MVVMHabit fork, not served): a list item's
// model that keeps the screen's view model.
package me.goldze.mvvmhabit.base;

public class ItemViewModel<VM extends BaseViewModel> {
    protected VM viewModel;

    public ItemViewModel(VM viewModel) {
        this.viewModel = viewModel;
    }
}

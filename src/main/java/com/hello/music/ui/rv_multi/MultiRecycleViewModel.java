/*
 * Backs the multi-item list template (fragment_multi_rv): its rows and the layout they bind to.
 */
package com.hello.music.ui.rv_multi;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.hello.music.BR;
import com.hello.music.R;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.base.MultiItemViewModel;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Rows are added from outside; this class only owns the list and its layout binding.
 */
public class MultiRecycleViewModel extends BaseViewModel {
    /**
     * Being observable, additions and removals reach the bound RecyclerView without a manual
     * adapter notify.
     */
    public ObservableList<MultiItemViewModel> observableList = new ObservableArrayList<>();
    /**
     * ItemBinding.of fixes a single layout, so every row, whatever its kind, is inflated from
     * item_multi_rv_left with its item bound to the variable viewModel.
     */
    public ItemBinding<MultiItemViewModel> itemBinding = ItemBinding.of(BR.viewModel, R.layout.item_multi_rv_left);

    public MultiRecycleViewModel(@NonNull Application application) {
        super(application);
    }
}

/*
 * Backs the network list template (fragment_network): its rows, the row layout, and the event a
 * row raises to ask the screen to delete it. No data source belongs to the template, so refresh
 * and load-more have no command and the refresh layout just closes.
 */
package com.hello.music.ui.network;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.hello.music.BR;
import com.hello.music.R;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class NetWorkViewModel extends BaseViewModel {
    public SingleLiveEvent<NetWorkItemViewModel> deleteItemLiveData = new SingleLiveEvent<>();
    public ObservableList<NetWorkItemViewModel> observableList = new ObservableArrayList<>();
    public ItemBinding<NetWorkItemViewModel> itemBinding = ItemBinding.of(BR.viewModel, R.layout.item_network);
    public BindingCommand onRefreshCommand;
    public BindingCommand onLoadMoreCommand;

    public NetWorkViewModel(@NonNull Application application) {
        super(application);
    }

    public int getItemPosition(NetWorkItemViewModel item) {
        return observableList.indexOf(item);
    }
}

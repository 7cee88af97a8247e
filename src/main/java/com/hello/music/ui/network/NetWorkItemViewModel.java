/*
 * Backs one row of the list owned by NetWorkViewModel, wrapping a single entity. A click either
 * asks the parent to delete this row or opens DetailFragment with the entity. A long click toasts
 * the entity's name. The row's position is always looked up from the parent instead of being
 * stored.
 */
package com.hello.music.ui.network;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableField;

import com.hello.music.R;
import com.hello.music.entity.DemoEntity;
import com.hello.music.ui.network.detail.DetailFragment;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class NetWorkItemViewModel extends ItemViewModel<NetWorkViewModel> {
    public ObservableField<DemoEntity.ItemsEntity> entity = new ObservableField<>();
    //单击事件
    public BindingCommand itemClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // An id of -1 marks this row as a delete trigger; the parent receives this item
            // through deleteItemLiveData and does the removal.
            if (entity.get().getId() == -1) {
                //invoke delete function
                viewModel.deleteItemLiveData.setValue(NetWorkItemViewModel.this);
            } else {
                Bundle bundle = new Bundle();
                // The entity goes in as a Parcelable under the key "entity", so the detail screen
                // must read that same key.
                bundle.putParcelable("entity", entity.get());
                viewModel.startContainerActivity(DetailFragment.class.getCanonicalName(), bundle);
            }
        }
    });
    //长按事件
    public BindingCommand itemLongClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Shows the entity's name as a short toast.
            ToastUtils.showShort(entity.get().getName());
        }
    });
    public Drawable drawableImg;

    public NetWorkItemViewModel(NetWorkViewModel viewModel, DemoEntity.ItemsEntity itemsEntity) {
        super(viewModel);
        entity.set(itemsEntity);
        //条目图片
        drawableImg = ContextCompat.getDrawable(viewModel.getApplication(), R.mipmap.ic_launcher);
    }

    /**
     * Asking the parent each time keeps the index correct after earlier rows are removed or
     * inserted.
     */
    public int getPosition() {
        return viewModel.getItemPosition(this);
    }

}

/*
 * Shows one item's detail: initParam pulls the parcelable item from the fragment arguments under
 * the key "entity", and initData later hands that stored field to DetailViewModel through
 * setDemoEntity.
 */
package com.hello.music.ui.network.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.hello.music.R;
import com.hello.music.databinding.FragmentDetailBinding;
import com.hello.music.entity.DemoEntity;

import me.goldze.mvvmhabit.base.BaseFragment;

public class DetailFragment extends BaseFragment<FragmentDetailBinding, DetailViewModel> {

    private DemoEntity.ItemsEntity entity;

    @Override
    public void initParam() {
        if (getArguments() != null) {
            // With no arguments bundle the field stays null, and null is what initData then passes
            // on to the view model.
            entity = getArguments().getParcelable("entity");
        }
    }

    @Override
    public void initData() {
        viewModel.setDemoEntity(entity);
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_detail;
    }

    @Override
    public int initVariableId() {
        return 3;
    }
}

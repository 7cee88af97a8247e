/*
 * Shows one block of text given at creation: newInstance stores it under "data" in the arguments,
 * and initView copies it into the content view.
 */
package com.hello.music.ui.classroom;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.hello.music.R;
import com.hello.music.databinding.ClassIntroduceLayoutBinding;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.base.BaseViewModel;

public class ClassRoomIntroduceFragment extends BaseFragment<ClassIntroduceLayoutBinding, BaseViewModel> {
    public static ClassRoomIntroduceFragment newInstance(String content) {
        Bundle args = new Bundle();
        args.putString("data", content);
        ClassRoomIntroduceFragment fragment = new ClassRoomIntroduceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
        super.initView();
        // getArguments is used without a null check, so this fragment must be made through
        // newInstance.
        binding.content.setText(getArguments().getString("data"));
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.class_introduce_layout;
    }

    @Override
    public int initVariableId() {
        return 3;
    }
}

/*
 * A BaseFragment subclass whose layout and binding-variable hooks both return 0, so it supplies no
 * content layout and no variable id.
 */
package com.hello.music.ui.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import me.goldze.mvvmhabit.base.BaseFragment;

public class ChildFragment extends BaseFragment {

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public int initVariableId() {
        return 0;
    }
}

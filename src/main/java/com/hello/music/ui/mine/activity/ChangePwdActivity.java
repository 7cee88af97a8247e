/*
 * Hosts the change-password screen on a ChangePwdViewModel supplied through the base class
 * generics; this class only picks the layout and makes the back button close the screen.
 */
package com.hello.music.ui.mine.activity;

import android.os.Bundle;
import android.view.View;

import com.hello.music.R;
import com.hello.music.databinding.ActivityChangePwdBinding;
import com.hello.music.ui.mine.viewmodel.ChangePwdViewModel;

import me.goldze.mvvmhabit.base.BaseActivity;

public class ChangePwdActivity extends BaseActivity<ActivityChangePwdBinding, ChangePwdViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_change_pwd;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public void initData() {
        super.initData();
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}

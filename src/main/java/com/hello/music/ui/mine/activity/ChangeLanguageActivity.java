/*
 * Lets the user pick one of two app languages and applies the choice by restarting the main
 * screen. The stored choice is read once into language. The two tabs only move the check mark and
 * change that field, and nothing is saved until the title bar's right action is pressed.
 */
package com.hello.music.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.hello.music.R;
import com.hello.music.databinding.ActivityChangeLanguageBinding;
import com.hello.music.ui.main.activity.MainActivity;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.LanguageUtils;

public class ChangeLanguageActivity extends BaseActivity<ActivityChangeLanguageBinding, BaseViewModel> {

    /**
     * Pending choice: 0 for the first tab, 1 for the second.
     */
    private int language = 0;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_change_language;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void initData() {
        super.initData();
        language = LanguageUtils.getInstance(this).getSelectLanguage();
        // Only 0 marks the first tab; any other stored value shows the second tab as checked.
        if (language == 0) {
            binding.check1.setVisibility(View.VISIBLE);
            binding.check2.setVisibility(View.INVISIBLE);
        } else {
            binding.check2.setVisibility(View.VISIBLE);
            binding.check1.setVisibility(View.INVISIBLE);
        }
        binding.titleTv.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                OnTitleBarListener.super.onLeftClick(titleBar);
                // Leaving through the left action saves nothing, so a tab picked on this screen is
                // dropped.
                finish();
            }

            @Override
            public void onRightClick(TitleBar titleBar) {
                OnTitleBarListener.super.onRightClick(titleBar);
                // Saves the pending value before restarting, so the new MainActivity is built with
                // it.
                LanguageUtils.getInstance(ChangeLanguageActivity.this).saveLanguage(language);
                Intent intent = new Intent(ChangeLanguageActivity.this, MainActivity.class);
                // NEW_TASK together with CLEAR_TASK removes every screen in the current task,
                // leaving only the fresh MainActivity.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            }
        });
        binding.tab1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tab tap changes only the check marks and the pending value; the stored setting
                // changes on the right title action.
                binding.check1.setVisibility(View.VISIBLE);
                binding.check2.setVisibility(View.INVISIBLE);
                language = 0;
            }
        });
        binding.tab2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.check2.setVisibility(View.VISIBLE);
                binding.check1.setVisibility(View.INVISIBLE);
                language = 1;
            }
        });
    }
}

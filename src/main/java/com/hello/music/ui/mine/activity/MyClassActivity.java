/*
 * Hosts three tabbed pages of the user's classes under one title, using the shared common-tab
 * layout. starActivity stores the requested tab index as the "position" extra. initData builds the
 * titles and fragments in matching order, lets TabUtil connect them to the tab layout and the
 * pager, and then selects the requested page.
 */
package com.hello.music.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.hello.music.R;
import com.hello.music.databinding.ActivityCommonTabBinding;
import com.hello.music.ui.classroom.ClassHistoryFragment;
import com.hello.music.ui.classroom.DownloadClassFragment;
import com.hello.music.ui.classroom.MyClassRoomItemFragment;
import com.hello.music.ui.main.TabUtil;

import java.util.ArrayList;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.base.BaseViewModel;

public class MyClassActivity extends BaseActivity<ActivityCommonTabBinding, BaseViewModel> {

    /**
     * position is a zero-based tab index into the three pages built in initData.
     */
    public static void starActivity(Context c, int position) {
        Intent intent = new Intent(c, MyClassActivity.class);
        intent.putExtra("position", position);
        c.startActivity(intent);
    }

    @Override
    public void initData() {
        super.initData();
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.titleTv.setText(getString(R.string.class_string_10));
        // The titles and fragments lists must keep the same order and count, because one tab index
        // picks both its title and its page.
        ArrayList<String> titles = new ArrayList<>();
        titles.add(getString(R.string.class_string_12));
        titles.add(getString(R.string.class_string_13));
        titles.add(getString(R.string.class_string_14));
        ArrayList<BaseFragment> fragments = new ArrayList<>();
        fragments.add(MyClassRoomItemFragment.newInstance(0));
        fragments.add(DownloadClassFragment.newInstance(2));
        fragments.add(ClassHistoryFragment.newInstance());
        new TabUtil().initTabAndFragment(this, binding.tabLayout, binding.viewPage, titles, fragments);
        // A missing extra falls back to the first tab. The page is selected only after TabUtil has
        // filled the pager, so the target page already exists when setCurrentItem runs.
        int position = getIntent().getIntExtra("position", 0);
        binding.viewPage.setCurrentItem(position);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_common_tab;
    }

    @Override
    public int initVariableId() {
        return 3;
    }
}

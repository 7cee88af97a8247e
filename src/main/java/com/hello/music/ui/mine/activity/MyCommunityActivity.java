/*
 * Hosts three tabbed community pages under one title, using the shared common-tab layout.
 * starActivity passes the starting tab as the "position" extra. initData pairs three titles with
 * three fragments, lets TabUtil bind them to the tab layout and the pager, and then selects that
 * tab, falling back to the first when the extra is absent.
 */
package com.hello.music.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.hello.music.R;
import com.hello.music.databinding.ActivityCommonTabBinding;
import com.hello.music.ui.main.TabUtil;
import com.hello.music.ui.mine.fragment.MyCommunityFragment;

import java.util.ArrayList;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.base.BaseViewModel;

public class MyCommunityActivity extends BaseActivity<ActivityCommonTabBinding, BaseViewModel> {
    public static void starActivity(Context c, int position) {
        Intent intent = new Intent(c, MyCommunityActivity.class);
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
        binding.titleTv.setText(getString(R.string.mine_string_14));
        // Titles are added in the same order as the fragments below, so tab index N shows title N
        // above page N.
        ArrayList<String> titles = new ArrayList<>();
        titles.add(getString(R.string.mine_string_16));
        titles.add(getString(R.string.mine_string_17));
        titles.add(getString(R.string.mine_string_18));
        ArrayList<BaseFragment> fragments = new ArrayList<>();
        // The same fragment class fills all three tabs. Only the argument given to newInstance
        // differs, and it equals the tab's index.
        fragments.add(MyCommunityFragment.newInstance(0));
        fragments.add(MyCommunityFragment.newInstance(1));
        fragments.add(MyCommunityFragment.newInstance(2));
        new TabUtil().initTabAndFragment(this, binding.tabLayout, binding.viewPage, titles, fragments);
        int position = getIntent().getIntExtra("position", 0);
        binding.viewPage.setCurrentItem(position);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_common_tab;
    }

    @Override
    public int initVariableId() {
        return 0;
    }
}

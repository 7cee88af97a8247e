/*
 * Hosts four tabbed pages of the user's music under one title, using the shared common-tab layout.
 * starActivity passes the starting tab as the "position" extra. initData builds four titles and
 * four fragments in matching order, lets TabUtil bind them to the tab layout and the pager, and
 * then opens the requested tab, falling back to the first when the extra is absent.
 */
package com.hello.music.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.hello.music.R;
import com.hello.music.databinding.ActivityCommonTabBinding;
import com.hello.music.ui.main.TabUtil;
import com.hello.music.ui.mine.fragment.DownloadMusicFragment;
import com.hello.music.ui.mine.fragment.MusicHistoryFragment;
import com.hello.music.ui.mine.fragment.MyMusicFragment;

import java.util.ArrayList;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.base.BaseViewModel;

public class MyMusicActivity extends BaseActivity<ActivityCommonTabBinding, BaseViewModel> {

    public static void starActivity(Context c, int position) {
        Intent intent = new Intent(c, MyMusicActivity.class);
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
        binding.titleTv.setText(getString(R.string.MyMusic_string_1));

        // The four titles line up by index with the four fragments below, so the two lists must
        // change together.
        ArrayList<String> titles = new ArrayList<>();
        titles.add(getString(R.string.MyMusic_string_2));
        titles.add(getString(R.string.MyMusic_string_3));
        titles.add(getString(R.string.MyMusic_string_4));
        titles.add(getString(R.string.MyMusic_string_5));
        ArrayList<BaseFragment> fragments = new ArrayList<>();
        // MyMusicFragment fills the first and third tabs with different newInstance arguments.
        // DownloadMusicFragment and MusicHistoryFragment fill the second and fourth tabs.
        fragments.add(MyMusicFragment.newInstance(0));
        fragments.add(DownloadMusicFragment.newInstance(1));
        fragments.add(MyMusicFragment.newInstance(2));
        fragments.add(MusicHistoryFragment.newInstance());
        new TabUtil().initTabAndFragment(this, binding.tabLayout, binding.viewPage, titles, fragments);
        // The tab is selected only after TabUtil has set up the pager, so indexes 0 to 3 map to
        // existing pages.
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

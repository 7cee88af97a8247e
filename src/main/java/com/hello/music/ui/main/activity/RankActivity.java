/*
 * Shows three ranking lists for one piece of music, each a MusicRankItemFragment for the same
 * music_id with type 1, 2 or 3. The pages sit in a ViewPager2 linked to a scrollable TabLayout.
 * initData reads the intent extras and styles the tabs, and initTab fills the three titles.
 * initFragment then builds the pages, sets the adapter and lets TabLayoutMediator create one
 * custom tab view per page. typeList and fragmentArrayList are both read by page position, so
 * their order and size must match.
 */
package com.hello.music.ui.main.activity;

import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.gyf.immersionbar.ImmersionBar;
import com.hello.music.R;
import com.hello.music.databinding.ActivityRankLayoutBinding;
import com.hello.music.ui.main.fragment.MusicRankItemFragment;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.DpUtil;

/**
 * 曲目排行榜
 */
public class RankActivity extends BaseActivity<ActivityRankLayoutBinding, BaseViewModel> {
    /**
     * Read from the "music_id" extra. It is 0 when the extra is absent, and every ranking page
     * receives the same value.
     */
    private int music_id;
    private String music_name;
    /**
     * Created in initData before initTab runs, because initFragment hands it to the pager.
     */
    PageAdapter pageAdapter;
    /**
     * Pages in tab order. PageAdapter reads this list directly for its count and its fragments.
     */
    ArrayList<BaseFragment> fragmentArrayList = new ArrayList<>();
    /**
     * Tab titles in the same order as fragmentArrayList; the mediator's callback looks up a title
     * by page position.
     */
    List<String> typeList = new ArrayList<>();

    @Override
    public void initBar() {
        super.initBar();
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .navigationBarColor(R.color.white)
                .statusBarDarkFont(true)
                .fitsSystemWindows(false)
                .init();
    }

    @Override
    public void initData() {
        super.initData();
        music_id = getIntent().getIntExtra("music_id", 0);
        music_name = getIntent().getStringExtra("music_name");
        binding.musicName.setText(music_name);
        pageAdapter = new PageAdapter(this);

        binding.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        binding.tabLayout.setTabIndicatorFullWidth(false);             // 指示器和文本等宽
        binding.tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.white, null));
        binding.tabLayout.setTabTextColors(ContextCompat.getColor(this, R.color.cAC997A), ContextCompat.getColor(this, R.color.c826433));
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initTab();
    }


    private void initTab() {
        // Both tabs and titles are cleared first, so running initTab again rebuilds them instead
        // of appending duplicates.
        binding.tabLayout.removeAllTabs();
        typeList.clear();
        typeList.add(getString(R.string.music_string_10));
        typeList.add(getString(R.string.music_string_11));
        typeList.add(getString(R.string.music_string_12));

        initFragment();
    }


    /**
     * Order matters here. The adapter must be set on the pager before the mediator attaches,
     * because TabLayoutMediator.attach throws when the ViewPager2 has no adapter.
     */
    private void initFragment() {
        fragmentArrayList.clear();
        // Types 1, 2 and 3 become tab positions 0, 1 and 2, matching the three titles added in
        // initTab.
        fragmentArrayList.add(MusicRankItemFragment.newInstance(music_id, 1));
        fragmentArrayList.add(MusicRankItemFragment.newInstance(music_id, 2));
        fragmentArrayList.add(MusicRankItemFragment.newInstance(music_id, 3));

        binding.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        binding.tabLayout.setTabIndicatorFullWidth(false);             // 指示器和文本等宽
        binding.tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.white, null));
        binding.tabLayout.setTabTextColors(ContextCompat.getColor(this, R.color.cAC997A), ContextCompat.getColor(this, R.color.c826433));
        // Because each tab uses a custom view, the colour change is made on its tabText view:
        // c826433 when selected, cAC997A otherwise. Both cases set the size from DpUtil.dp2px for
        // 15, applied in pixels.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                if (view != null) {
                    TextView text = view.findViewById(R.id.tabText);
                    if (text != null) {
                        text.setTextSize(TypedValue.COMPLEX_UNIT_PX, DpUtil.dp2px(RankActivity.this, 15));
                        text.setTextColor(ContextCompat.getColor(RankActivity.this, R.color.c826433));
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                if (view != null) {
                    TextView text = view.findViewById(R.id.tabText);
                    if (text != null) {
                        text.setTextSize(TypedValue.COMPLEX_UNIT_PX, DpUtil.dp2px(RankActivity.this, 15));
                        text.setTextColor(ContextCompat.getColor(RankActivity.this, R.color.cAC997A));
                    }
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                Log.i("RankActivity", tab.getPosition() + "-----onTabReselected");
            }
        });
        binding.viewPage.setAdapter(pageAdapter);
        if (fragmentArrayList.size() > 0) {
            //设置预加载的页面数
            binding.viewPage.setOffscreenPageLimit(fragmentArrayList.size());
        }
        for (int i = 0; i < typeList.size(); i++) {
            binding.tabLayout.addTab(binding.tabLayout.newTab());
        }

        // With autoRefresh set to true, the mediator rebuilds the tabs whenever the adapter's data
        // changes. Each tab gets a fresh item_tab_view whose text starts in the unselected colour.
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(binding.tabLayout, binding.viewPage, true, (tab, position) -> {
            View view = View.inflate(this, R.layout.item_tab_view, null);
            TextView text = view.findViewById(R.id.tabText);
            text.setText(typeList.get(position));
            text.setTextColor(ContextCompat.getColor(this, R.color.cAC997A));
            tab.setCustomView(view);
        });
        tabLayoutMediator.attach();
        binding.tabLayout.setTabRippleColor(null);
        binding.viewPage.setCurrentItem(0);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_rank_layout;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    /**
     * As an inner class, it reads the activity's fragmentArrayList directly instead of keeping its
     * own copy.
     */
    class PageAdapter extends FragmentStateAdapter {

        public PageAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        public PageAdapter(@NonNull Fragment fragment) {
            super(fragment);
        }

        public PageAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
        }

        /**
         * Returns the instance already built for that position rather than making a new one. The
         * position stays in range because getItemCount reports the list's size.
         */
        @NonNull
        @Override
        public Fragment createFragment(int position) {
            return fragmentArrayList.get(position);
        }

        @Override
        public int getItemCount() {
            return fragmentArrayList.size();
        }

        @Override
        public long getItemId(int position) {
            return fragmentArrayList.get(position).hashCode();
        }

        @Override
        public boolean containsItem(long itemId) {
            for (BaseFragment fragment : fragmentArrayList) {
                if (fragment.hashCode() == itemId) {
                    return true;
                }
            }
            return false;
        }


    }
}

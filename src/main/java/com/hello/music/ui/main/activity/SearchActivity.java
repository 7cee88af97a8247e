/*
 * Hosts a search screen: pressing the keyboard's search key sends the typed text to four result
 * pages shown as tabs over a ViewPager2. initParam reads the instrument code passed by
 * startActivity. initData builds the tab titles and then calls initFragment, which creates the
 * four fragments in a fixed order; the search listener relies on that order when it casts each
 * page by index. The tab bar and pager stay invisible until the first search, and selecting a tab
 * restyles its custom label and runs that page's initData again.
 */
package com.hello.music.ui.main.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.gyf.immersionbar.ImmersionBar;
import com.hello.music.R;
import com.hello.music.databinding.ActivitySearchBinding;
import com.hello.music.ui.base.adapter.ViewPager2Adapter;
import com.hello.music.ui.classroom.ClassRoomItemFragment;
import com.hello.music.ui.community.CommunityItemFragment;
import com.hello.music.ui.main.fragment.CollectionFragment;
import com.hello.music.ui.main.fragment.MusicItemFragment;
import com.hello.music.utils.InputMethodUtils;

import java.util.ArrayList;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.DpUtil;

public class SearchActivity extends BaseActivity<ActivitySearchBinding, BaseViewModel> {

    /**
     * Starts the screen with the instrument code and a hidden flag as extras. The flag is stored
     * under PARAMS_HIDDEN, while the instrument uses the literal key that initParam reads back.
     */
    public static void startActivity(Context context, int music_instrument, boolean hidden) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("music_instrument", music_instrument);
        intent.putExtra(PARAMS_HIDDEN, hidden);
        context.startActivity(intent);
    }

    /**
     * Instrument code handed to the first three fragments. It stays 1 when the launching intent
     * lacks the extra.
     */
    private int music_instrument;
    private static final String PARAMS_HIDDEN = "hidden";
    ViewPager2Adapter pageAdapter;
    /**
     * Tab titles indexed by tab position. It must hold one entry per fragment in
     * fragmentArrayList, in the same order, because the tab configurator looks up titles by
     * position.
     */
    ArrayList<String> typeList = new ArrayList<>();
    /**
     * Result pages in a fixed order: index 0 MusicItemFragment, 1 CollectionFragment, 2
     * ClassRoomItemFragment, 3 CommunityItemFragment. The search listener casts by these indexes,
     * so reordering the list breaks the casts.
     */
    ArrayList<BaseFragment> fragmentArrayList = new ArrayList<>();

    @Override
    public void initParam() {
        super.initParam();
        if (getIntent() != null) {
            music_instrument = getIntent().getIntExtra("music_instrument", 1);
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_search;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public void initData() {
        super.initData();
        //初始化菜单标题
        typeList.add(getString(R.string.tab_string_1));
        typeList.add(getString(R.string.search_collection));
        typeList.add(getString(R.string.tab_string_2));
        typeList.add(getString(R.string.tab_string_3));

        // Must run after typeList is filled, because the tab mediator attached inside it reads
        // titles from that list.
        initFragment();
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers a query; other editor actions fall
                // through untouched.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Reveals the tabs and pager, passes the same text unchanged to all four pages
                    // by index, then hides the keyboard.
                    showResultView(View.VISIBLE);
                    ((MusicItemFragment)fragmentArrayList.get(0)).search(v.getText().toString());
                    ((CollectionFragment)fragmentArrayList.get(1)).search(v.getText().toString());
                    ((ClassRoomItemFragment)fragmentArrayList.get(2)).search(v.getText().toString());
                    ((CommunityItemFragment)fragmentArrayList.get(3)).search(v.getText().toString());
                    InputMethodUtils.hideSoftInput(SearchActivity.this);
                }
                // Returning false leaves the action unconsumed, so the system's default handling
                // still runs after the query is sent.
                return false;
            }
        });

        // Results stay hidden until the first search, so the tab pages are not shown on entry.
        showResultView(View.INVISIBLE);
    }

    @Override
    public void initBar() {
        super.initBar();
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .navigationBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
    }

    private void initFragment(){
        // Clearing first keeps the list at exactly four entries if this method runs again.
        fragmentArrayList.clear();
        fragmentArrayList.add(MusicItemFragment.newInstance(music_instrument));
        fragmentArrayList.add(CollectionFragment.newInstance(music_instrument));
        fragmentArrayList.add(ClassRoomItemFragment.newInstance(music_instrument));
        // CommunityItemFragment is built without the instrument code, unlike the other three
        // pages.
        fragmentArrayList.add(CommunityItemFragment.newInstance());

        pageAdapter = new ViewPager2Adapter(this, fragmentArrayList);
        binding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        binding.tabLayout.setTabIndicatorFullWidth(false);
        binding.tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorPrimary, null));
        // Both states get the same color here; the listener below does the selected versus
        // unselected styling on the custom label views.
        binding.tabLayout.setTabTextColors(ContextCompat.getColor(this, R.color.textColor), ContextCompat.getColor(this, R.color.textColor));
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // 获取自定义的tabView
                View tabView = tab.getCustomView();
                if (tabView != null) {
                    // 获取TabItem的TextView
                    TextView tabTextView = tabView.findViewById(R.id.tabText);
                    if (tabTextView != null) {
                        // Selected labels grow to 16dp converted to pixels, so the size matches
                        // across screen densities; unselected labels drop back to 14dp.
                        float pxValue = DpUtil.dp2px(SearchActivity.this, 16);
                        tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, pxValue);
                        tabTextView.setTextColor(ContextCompat.getColor(SearchActivity.this, R.color.textColor));
                    }
                }
                // Runs on every selection of a tab, so the page's initData runs again each time
                // the user switches to it.
                fragmentArrayList.get(tab.getPosition()).initData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // 获取自定义的tabView
                View tabView = tab.getCustomView();
                if (tabView != null) {
                    // 获取TabItem的TextView
                    TextView tabTextView = tabView.findViewById(R.id.tabText);
                    if (tabTextView != null) {
                        float pxValue = DpUtil.dp2px(SearchActivity.this, 14);
                        tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, pxValue);
                        tabTextView.setTextColor(ContextCompat.getColor(SearchActivity.this, R.color.c9DA0A4));
                    }
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                Log.i("ysc", tab.getPosition() + "-----onTabReselected");
            }
        });
        binding.viewPage.setAdapter(pageAdapter);
        // A limit equal to the page count (4) keeps every page retained off-screen, so switching
        // tabs does not recreate pages.
        binding.viewPage.setOffscreenPageLimit(fragmentArrayList.size());
        //循环注入标签
        for (int i = 0; i < typeList.size(); i++) {
            binding.tabLayout.addTab(binding.tabLayout.newTab());
        }
        // For each position this inflates item_tab_view and colors the label: position 0 starts in
        // the selected color because it is the initially current page, and the others start grey.
        // It then sets the title to typeList.get(position). The true flag makes the tabs rebuild
        // when the adapter's data changes.
        TabLayoutMediator mediator = new TabLayoutMediator(binding.tabLayout, binding.viewPage, true, (tab, position) -> {
            @SuppressLint("InflateParams") View view = View.inflate(SearchActivity.this, R.layout.item_tab_view, null);
            TextView textView = view.findViewById(R.id.tabText);
            if (position == 0) {
                textView.setTextColor(ContextCompat.getColor(SearchActivity.this, R.color.textColor));
            } else {
                textView.setTextColor(ContextCompat.getColor(SearchActivity.this, R.color.c9DA0A4));
            }
            textView.setText(typeList.get(position));
            //getLayoutParams()请设置为具体的布局参数类型，例如 FrameLayout.LayoutParams、LinearLayout.LayoutParams
            ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
            layoutParams = (LinearLayout.LayoutParams) layoutParams;
            textView.setLayoutParams(layoutParams);
            tab.setCustomView(view);
        });
        //绑定调解器
        mediator.attach();
    }

    /**
     * 设置标签栏和结果页的可见性
     */
    private void showResultView(int visible) {
        // The tab bar and pager always share one visibility; pass one of the View constants, such
        // as View.VISIBLE or View.INVISIBLE.
        binding.tabLayout.setVisibility(visible);
        binding.viewPage.setVisibility(visible);
    }

}

/*
 * Wires a TabLayout to a ViewPager2 whose pages are a caller-supplied list of prebuilt fragments,
 * with one title string per page. initTabAndFragment stores the lists, builds a PageAdapter over
 * the same fragment list, and then configures the tabs. TabLayoutMediator gives every tab a custom
 * item_tab_view text in the normal style. A selection listener swaps a tab's text between the
 * normal and selected size and color, and calls initData on the selected fragment. The style
 * setters change fields that the listener and the tab configuration read each time they run.
 */
package com.hello.music.ui.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.hello.music.R;
import com.hello.music.app.MainApplication;
import com.hello.music.utils.UIUtil;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseFragment;

public class TabUtil {
    PageAdapter pageAdapter;
    ArrayList<String> typeList = new ArrayList<>();
    ArrayList<BaseFragment> fragmentArrayList = new ArrayList<>();
    /**
     * Sizes are pixel values converted from 13dp with the application context and applied with
     * COMPLEX_UNIT_PX; the normal and selected states start at the same size.
     */
    private int tabNormalTextSize = UIUtil.dp2px(MainApplication.getInstance(), 13);
    private int tabSelectTextSize = UIUtil.dp2px(MainApplication.getInstance(), 13);
    private int tabNormalTextColor = ContextCompat.getColor(MainApplication.getInstance(), R.color.c9DA0A4);
    private int tabSelectTextColor = ContextCompat.getColor(MainApplication.getInstance(),
            R.color.textColor);

    /**
     * typeList needs an entry for every fragment, because getItemCount counts fragments while tab
     * titles index typeList at the same position. The color setters affect setTabTextColors only
     * if they are called before this method.
     */
    public void initTabAndFragment(FragmentActivity context, TabLayout tabLayout,
                                   ViewPager2 vp, ArrayList<String> typeList, ArrayList<BaseFragment> fragmentArrayList) {
        this.fragmentArrayList = fragmentArrayList;
        this.typeList = typeList;
        pageAdapter = new PageAdapter(context);
        initFragment(context, tabLayout, vp);
    }

    private void initFragment(Context context, TabLayout tabLayout, ViewPager2 vp) {
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setTabIndicatorFullWidth(false);
        //设置指示器颜色
        tabLayout.setSelectedTabIndicatorColor(context.getResources().getColor(R.color.colorPrimary, null));
        //文字颜色渐变
        tabLayout.setTabTextColors(tabNormalTextColor, tabSelectTextColor);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if (customView != null) {
                    TextView textView = customView.findViewById(R.id.tabText);
                    if (textView != null) {
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabSelectTextSize);
                        textView.setTextColor(tabSelectTextColor);
                    }
                }
                // The tab position indexes the fragment list directly, so a page reloads its data
                // each time its tab becomes selected again.
                BaseFragment fragment = fragmentArrayList.get(tab.getPosition());
                if (fragment.getView() != null) {
                    fragment.initData();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if (customView != null) {
                    TextView textView = customView.findViewById(R.id.tabText);
                    if (textView != null) {
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabNormalTextSize);
                        textView.setTextColor(tabNormalTextColor);
                    }
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                Log.i("ysc", tab.getPosition() + "-----onTabReselected");
            }
        });
        vp.setAdapter(pageAdapter);
        // Keep every page alive off screen
        vp.setOffscreenPageLimit(fragmentArrayList.size());
        for (int i = 0; i < typeList.size(); i++) {
            tabLayout.addTab(tabLayout.newTab());
        }
        // With autoRefresh set to true, the tabs are repopulated whenever the adapter's data
        // changes. attach builds one tab per adapter item and calls this callback for each to set
        // its title from typeList.
        new TabLayoutMediator(tabLayout, vp, true, (tab, position) -> {
            @SuppressLint("InflateParams") View view = View.inflate(context, R.layout.item_tab_view, null);
            TextView textView = view.findViewById(R.id.tabText);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabNormalTextSize);
            textView.setText(typeList.get(position));
            textView.setTextColor(tabNormalTextColor);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) textView.getLayoutParams();
            textView.setLayoutParams(params);
            tab.setCustomView(view);
        }).attach();
        // Starts on the first page.
        vp.setCurrentItem(0);
    }

    public void setTabNormalTextSize(int tabNormalTextSize) {
        this.tabNormalTextSize = tabNormalTextSize;
    }

    public void setTabSelectTextSize(int tabSelectTextSize) {
        this.tabSelectTextSize = tabSelectTextSize;
    }

    public void setTabNormalTextColor(int tabNormalTextColor) {
        this.tabNormalTextColor = tabNormalTextColor;
    }

    public void setTabSelectTextColor(int tabSelectTextColor) {
        this.tabSelectTextColor = tabSelectTextColor;
    }

    /**
     * Hands ViewPager2 the prebuilt fragment instances rather than new ones, using the position as
     * the item id.
     */
    class PageAdapter extends FragmentStateAdapter {
        private List<Long> createIds = new ArrayList<>();

        public PageAdapter(@NonNull Fragment fragment) {
            super(fragment);
        }

        public PageAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        public PageAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Records each created position so containsItem can report it as a live item; a
            // position created twice is listed twice, and contains still answers correctly.
            createIds.add((long) position);
            return fragmentArrayList.get(position);
        }

        @Override
        public int getItemCount() {
            return fragmentArrayList.size();
        }

        @Override
        public boolean containsItem(long itemId) {
            // ViewPager2 uses this together with getItemId to decide whether a saved fragment
            // still belongs to the data set; only positions that have already been created answer
            // true.
            return createIds.contains(itemId);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }
    }
}

/*
 * Shows a row of course-category tabs, each backed by a paged course list for the current
 * instrument. initView wires the two header buttons and calls initTab. initTab fetches the
 * category list, puts a made-up first entry with id -1 in front of it, and hands off to
 * initFragment. initFragment builds one ClassRoomItemFragment per entry, sets the ViewPager2
 * adapter and links the tabs to it through TabLayoutMediator. onChooseInstrument changes
 * musical_instrument and runs the same chain again. isHidden comes from the arguments; it blocks
 * the instrument chooser, picks the first tab's title and is passed on to search.
 */
package com.hello.music.ui.classroom;

import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.reflect.TypeToken;
import com.hello.music.R;
import com.hello.music.app.UserHelper;
import com.hello.music.databinding.FragmentTabBar2Binding;
import com.hello.music.net.NetworkManager;
import com.hello.music.net.interfaces.OnRequestCallBack;
import com.hello.music.net.Apis;
import com.hello.music.ui.base.adapter.ViewPager2Adapter;
import com.hello.music.ui.main.activity.MainActivity;
import com.hello.music.ui.main.activity.SearchActivity;
import com.hello.music.ui.main.entity.ChooseInstrument;
import com.hello.music.ui.main.entity.MusicTypeEntity;
import com.hello.music.ui.widget.DebounceListener;
import com.hello.music.utils.GsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.DpUtil;

public class ClassRoomHomeFragment extends BaseFragment<FragmentTabBar2Binding, BaseViewModel> {
    /**
     * Read from the arguments in initParam; stays false when the fragment was built without
     * arguments.
     */
    private boolean isHidden;
    private static final String PARAMS_HIDDEN = "hidden";

    /**
     * Position i in this list is both tab i and page i: the mediator reads titles from it and
     * initFragment builds pages from it.
     */
    List<MusicTypeEntity> typeList = new ArrayList<>();
    /**
     * Starts at 1 until onChooseInstrument changes it; sent as a query parameter and passed to
     * every page and to search.
     */
    int musical_instrument = 1;

    ViewPager2Adapter pageAdapter;
    private int tabRequestSeq;
    private TabLayout.OnTabSelectedListener tabSelectedListener;
    private TabLayoutMediator mediator;
    ArrayList<BaseFragment> fragmentArrayList = new ArrayList<>();

    /**
     * Putting the flag in the arguments Bundle keeps it through fragment recreation; initParam
     * reads it back.
     */
    public static ClassRoomHomeFragment newInstance(boolean hidden) {
        ClassRoomHomeFragment fragment = new ClassRoomHomeFragment();
        Bundle args = new Bundle();
        args.putBoolean(PARAMS_HIDDEN, hidden);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initParam() {
        super.initParam();
        if (getArguments() != null) {
            isHidden = getArguments().getBoolean(PARAMS_HIDDEN);
        }

    }

    @Override
    public void initView() {
        super.initView();
        binding.changeType.setOnClickListener(new DebounceListener() {
            @Override
            protected void onClick() {
                // In hidden mode the instrument chooser never opens.
                if (isHidden) {
                    return;
                }
                FragmentActivity activity = getActivity();
                // The click is ignored when the host is not a MainActivity.
                if (activity instanceof MainActivity) {
                    ((MainActivity) activity).toChooseInstrument();
                }
            }
        });
        binding.search.setOnClickListener(new DebounceListener() {
            @Override
            protected void onClick() {
                // When UserHelper.checkGoLogin returns true, the search screen is not opened.
                if (UserHelper.checkGoLogin(getContext())) {
                    return;
                }
                SearchActivity.startActivity(getContext(), musical_instrument,isHidden);
            }
        });
        binding.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        binding.tabLayout.setTabIndicatorFullWidth(false);
        binding.tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorPrimary,null));
        binding.tabLayout.setTabTextColors(ContextCompat.getColor(getContext(), R.color.textColor), ContextCompat.getColor(getContext(),R.color.textColor));
        // The first load uses whatever musical_instrument holds at this point, 1 unless it was
        // already changed.
        initTab();
    }

    private void initTab() {
        // Tabs and types are cleared right away, but typeList is only filled again when the
        // response arrives, so the strip stays empty while the request is in flight.
        binding.tabLayout.removeAllTabs();
        typeList.clear();
        HashMap<String, String> map = new HashMap<>();
        map.put("musical_instrument", String.valueOf(musical_instrument));
        final int requestSeq = ++tabRequestSeq;
        NetworkManager.INSTANCE.get(Apis.curriculum_type_list,
                map, new OnRequestCallBack() {
            @Override
            public void onOk(String data) {
                if (requestSeq != tabRequestSeq) {
                    return;
                }
                // The response body is read as an object; its "data" field is pulled out and
                // parsed as a list of categories.
                String dataStr = GsonUtils.getStringFromJSON(data, "data");
                List<MusicTypeEntity> useTimeList = GsonUtils.jsonToBeanList(dataStr, new TypeToken<List<MusicTypeEntity>>() {

                }.getType());
                // The id -1 entry is how ClassRoomItemFragment knows to ask for recommended
                // courses instead of a category; its title depends on isHidden.
                MusicTypeEntity musicTypeEntity = new MusicTypeEntity(-1, isHidden ? getString(R.string.recommend_class) : getString(R.string.hot_class), musical_instrument);
                typeList.add(musicTypeEntity);
                // For example, 4 categories from the server give 5 entries: the -1 entry at
                // position 0, then the server's order.
                typeList.addAll(useTimeList);
                initFragment();
            }

            @Override
            public void onError(int code, String data) {
                if (requestSeq != tabRequestSeq) {
                    return;
                }
                // On failure typeList is still empty from initTab, so zero pages and zero tabs are
                // built.
                initFragment();
            }
        });
    }

    private void initFragment() {
        // Pages are rebuilt from scratch on every load; each gets its own entry's instrument and
        // id.
        fragmentArrayList.clear();
        for (int i = 0; i < typeList.size(); i++) {
            MusicTypeEntity type = typeList.get(i);
            fragmentArrayList.add(ClassRoomItemFragment.newInstance(type.getMusical_instrument(), type.getId()));
        }

        // A new adapter replaces the pages from any earlier load.
        pageAdapter = new ViewPager2Adapter(this, fragmentArrayList);
        binding.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        binding.tabLayout.setTabIndicatorFullWidth(false);
        binding.tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorPrimary,null));
        binding.tabLayout.setTabTextColors(ContextCompat.getColor(getContext(), R.color.textColor), ContextCompat.getColor(getContext(),R.color.textColor));
        if (tabSelectedListener != null) {
            binding.tabLayout.removeOnTabSelectedListener(tabSelectedListener);
        }
        tabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                // Tabs at positions 3 and 4 keep their text size. Other selected tabs get 16dp,
                // turned into pixels and set as COMPLEX_UNIT_PX so the size is not scaled twice.
                if (null != view && tab.getPosition() != 3 && tab.getPosition() != 4) {
                    TextView tabTextView = view.findViewById(R.id.tabText);
                    if (tabTextView != null) {
                        tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DpUtil.dp2px(getContext(), 16));
                    }
                }
                // Only position 3 swaps the header background to bg_vip; choosing any other tab
                // puts the normal shape back.
                if (tab.getPosition() == 3) {
                    binding.topBg.setBackground(ContextCompat.getDrawable(getContext(), R.mipmap.bg_vip));
                } else {
                    binding.topBg.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_home_top_normal_bg));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                if (null != view && tab.getPosition() != 3 && tab.getPosition() != 4) {
                    TextView tabTextView = view.findViewById(R.id.tabText);
                    if (tabTextView != null) {
                        // An unselected tab goes back to 14dp, with the same position 3 and 4
                        // exception as on selection.
                        tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DpUtil.dp2px(getContext(), 14));
                    }
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                Log.i("ysc", tab.getPosition()+"-----onTabReselected");
            }


        };
        binding.tabLayout.addOnTabSelectedListener(tabSelectedListener);
        if (mediator != null) {
            mediator.detach();
        }
        binding.viewPage.setAdapter(pageAdapter);

        // A limit equal to the page count keeps every page alive, so lists already loaded survive
        // swiping. The guard is needed because ViewPager2 rejects a limit of 0, which would happen
        // after a failed load.
        if (fragmentArrayList.size() > 0) {
            binding.viewPage.setOffscreenPageLimit(fragmentArrayList.size());
        }

        for (int i = 0; i < typeList.size(); i++) {
            binding.tabLayout.addTab(binding.tabLayout.newTab());
        }
        // With autoRefresh true, the tabs follow adapter changes. The lambda gives each tab an
        // inflated item_tab_view whose text is the name at that position in typeList.
        mediator = new TabLayoutMediator(binding.tabLayout, binding.viewPage,
                true, (tab, position) -> {
            View view = View.inflate(getContext(), R.layout.item_tab_view, null);
            TextView title = (TextView) view.findViewById(R.id.tabText);
            title.setText(typeList.get(position).getName());
            tab.setCustomView(view);
        });
        mediator.attach();
    }

    /**
     * Picking the same instrument again does nothing, so no reload. Instrument 2 labels the button
     * with home_string_9 and every other value with home_string_2; the categories are then fetched
     * again.
     */
    public void onChooseInstrument(ChooseInstrument event) {
        if (musical_instrument != event.instrument) {
            musical_instrument = event.instrument;
            if (musical_instrument == 2) {
                binding.changeType.setText(getString(R.string.home_string_9));
            } else {
                binding.changeType.setText(getString(R.string.home_string_2));
            }
            initTab();
        }

    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_tab_bar_2;
    }

    @Override
    public int initVariableId() {
        return 3;
    }
}

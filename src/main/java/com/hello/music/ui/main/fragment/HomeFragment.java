/*
 * Builds the home screen: a scrollable tab strip bound to a ViewPager2, with one NormalFragment
 * per music type for the currently chosen instrument. updateData resets the type list to five
 * fixed local entries and fetches further types for that instrument from the server. On success or
 * failure it calls initFragment, which creates the pages, styles the tabs and attaches a
 * TabLayoutMediator that sets each tab's custom view. Choosing another instrument through
 * onChooseInstrument rebuilds everything the same way. Separately, getRedPoint shows a dot on the
 * message button when the logged-in user has non-zero message counts, and it runs on every resume.
 */
package com.hello.music.ui.main.fragment;

import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.hello.music.R;
import com.hello.music.app.UserHelper;
import com.hello.music.databinding.FragmentTabBar1Binding;
import com.hello.music.net.NetworkManager;
import com.hello.music.net.interfaces.OnRequestCallBack;
import com.hello.music.net.Apis;
import com.hello.music.ui.base.adapter.ViewPager2Adapter;
import com.hello.music.ui.main.activity.MainActivity;
import com.hello.music.ui.main.activity.SearchActivity;
import com.hello.music.ui.main.entity.ChooseInstrument;
import com.hello.music.ui.main.entity.MusicTypeEntity;
import com.hello.music.ui.mine.activity.MessageNotificationListActivity;
import com.hello.music.ui.mine.entity.MessageCount;
import com.hello.music.ui.widget.DebounceListener;
import com.hello.music.utils.GsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.DpUtil;

/**
 * 首页
 */
public class HomeFragment extends BaseFragment<FragmentTabBar1Binding, BaseViewModel> implements View.OnClickListener {


    /**
     * Argument key for the flag, read in initParam, that makes the change-type button do nothing.
     */
    private static final String PARAMS_HIDDEN = "hidden";


    public static HomeFragment newInstance(boolean isHidden) {
        HomeFragment fragment = new HomeFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(PARAMS_HIDDEN, isHidden);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Recreated on every initFragment call from fragmentArrayList.
     */
    ViewPager2Adapter pageAdapter;
    /**
     * Tab sources in display order: the five fixed entries from updateData first, then whatever
     * the server returned.
     */
    ArrayList<MusicTypeEntity> typeList = new ArrayList<>();
    ArrayList<BaseFragment> fragmentArrayList = new ArrayList<>();
    /**
     * Instrument code used for the type request and passed to every page and to search; it starts
     * at 1 and changes only through onChooseInstrument.
     */
    private int musical_instrument = 1;

    /**
     * Sequence of the latest type request; replies from earlier requests are ignored.
     */
    private int typeRequestSeq;

    /**
     * Tab listener and mediator from the latest initFragment, replaced on each rebuild.
     */
    private TabLayout.OnTabSelectedListener tabSelectedListener;
    private TabLayoutMediator tabLayoutMediator;

    /**
     * Header height from the layout, restored when a tab other than the children tab is chosen.
     */
    private int topBgHeight;

    /**
     * When true, the change-type button's click is ignored.
     */
    private boolean isHidden = false;

    @Override
    public void initParam() {
        super.initParam();
        if (getArguments() != null) {
            this.isHidden = getArguments().getBoolean(PARAMS_HIDDEN);
        }
    }

    @Override
    public void initData() {
        super.initData();
        // The message button is handled by this fragment's own onClick below.
        binding.message.setOnClickListener(this);
    }

    private void updateData() {
        // Old tabs and types are dropped first, so a rebuild after an instrument change does not
        // stack new entries onto the old ones.
        binding.tabLayout.removeAllTabs();
        typeList.clear();
        // The fixed tabs occupy positions 0 to 4, with the "vip" entry at 3. initFragment, the tab
        // listener and the mediator all key their special cases on these positions, so the order
        // here must stay in step with them.
        typeList.add(new MusicTypeEntity(-9, getString(R.string.home_string_3), musical_instrument));
        typeList.add(new MusicTypeEntity(-8, getString(R.string.home_string_4), musical_instrument));
        typeList.add(new MusicTypeEntity(-7, getString(R.string.home_string_5), musical_instrument));
        typeList.add(new MusicTypeEntity(-5, "vip", musical_instrument));
        typeList.add(new MusicTypeEntity(-6, "\u513f\u7ae5\u7cbe\u9009", musical_instrument));
        Map<String, String> map = new HashMap<>(1);
        map.put("musical_instrument", String.valueOf(musical_instrument));
        final int requestSeq = ++typeRequestSeq;
        // Asks for the instrument's server-defined types; the fixed entries are already in place,
        // so the reply only appends to them.
        NetworkManager.INSTANCE.get(Apis.music_type_list, map, new OnRequestCallBack() {
            @Override
            public void onOk(String result) {
                if (requestSeq != typeRequestSeq) return;
                List<MusicTypeEntity> entityList = GsonUtils
                        .jsonToBeanList(GsonUtils.getStringFromJSON(result, "data"),
                                new TypeToken<List<MusicTypeEntity>>() {
                                }.getType());
                // Server types follow the fixed ones; for example, three returned types become
                // positions 5, 6 and 7.
                typeList.addAll(entityList);
                initFragment();
            }

            @Override
            public void onError(int code, String error) {
                if (requestSeq != typeRequestSeq) return;
                // On failure the pager is still built, with just the five fixed tabs.
                initFragment();
            }
        });
        // Runs right after the type request is sent, without waiting for its reply.
        getRedPoint();
    }

    private void getRedPoint() {
        // Guests make no count request, so the dot keeps whatever visibility it last had.
        if (!UserHelper.isLogin()) return;
        Map<String, String> params = new HashMap<>();
        NetworkManager.INSTANCE.get(Apis.message_count, params, new OnRequestCallBack() {
            @Override
            public void onOk(String result) {
                dismissDialog();
                MessageCount messageCount = GsonUtils.jsonToBean(result, MessageCount.class);
                // The dot shows when any of the five counters is non-zero; for example, 0 system
                // messages, 2 follows and nothing else give a count of 2 and a visible dot.
                int count = messageCount.getSystemNum() + messageCount.getFollowNum() +
                        messageCount.getLikeNum() + messageCount.getCommentNum() + messageCount.getExamineNum();
                if (count > 0) {
                    binding.redPoint.setVisibility(View.VISIBLE);
                } else {
                    binding.redPoint.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(int code, String error) {
                dismissDialog();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the dot each time the fragment resumes, for example when the user returns from
        // another activity.
        getRedPoint();
    }

    @Override
    public void initBar() {
        super.initBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void initView() {
        super.initView();
        binding.changeType.setOnClickListener(new DebounceListener() {
            @Override
            protected void onClick() {
                // Ignored when the hidden flag was passed to newInstance; otherwise the host is
                // asked to show the instrument chooser, but only if it is a MainActivity.
                if (isHidden) {
                    return;
                }
                FragmentActivity activity = getActivity();
                if (activity instanceof MainActivity) {
                    ((MainActivity) activity).toChooseInstrument();
                }
            }
        });
        binding.search.setOnClickListener(new DebounceListener() {
            @Override
            protected void onClick() {
                // Opens search for the instrument currently shown, with false as the last
                // argument.
                SearchActivity.startActivity(getContext(), musical_instrument, false);
            }
        });
        topBgHeight = binding.topBg.getLayoutParams().height;
        // First build of the tabs, for the default instrument 1.
        updateData();
    }

    /**
     * Creates one page per typeList entry and connects the pager to the tab strip; it runs once
     * for every completed type request, whether it succeeded or failed.
     */
    private void initFragment() {
        fragmentArrayList.clear();
        // The second argument depends only on position: 1, 2, 3, 1 and 4 for positions 0 to 4, and
        // -1 for every server type from position 5 on.
        for (int i = 0; i < typeList.size(); i++) {
            if (i == 0) {
                fragmentArrayList.add(NormalFragment.newInstance(typeList.get(i).getId(), 1, musical_instrument, typeList.get(i).getName()));
            } else if (i == 1) {
                fragmentArrayList.add(NormalFragment.newInstance(typeList.get(i).getId(), 2, musical_instrument, typeList.get(i).getName()));
            } else if (i == 2) {
                fragmentArrayList.add(NormalFragment.newInstance(typeList.get(i).getId(), 3, musical_instrument, typeList.get(i).getName()));
            } else if (i == 3) {
                fragmentArrayList.add(NormalFragment.newInstance(typeList.get(i).getId(), 1, musical_instrument, typeList.get(i).getName()));
            } else if (i == 4) {
                fragmentArrayList.add(NormalFragment.newInstance(typeList.get(i).getId(), 4, musical_instrument, typeList.get(i).getName()));
            } else {
                fragmentArrayList.add(NormalFragment.newInstance(typeList.get(i).getId(), -1, musical_instrument, typeList.get(i).getName()));
            }
        }
        pageAdapter = new ViewPager2Adapter(this, fragmentArrayList);
        binding.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        binding.tabLayout.setTabIndicatorFullWidth(false);
        binding.tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorPrimary, null));
        // Selected and unselected text share one color, so selection shows only through the
        // indicator and the text-size change in the listener below.
        binding.tabLayout.setTabTextColors(ContextCompat.getColor(getContext(), R.color.textColor),
                ContextCompat.getColor(getContext(), R.color.textColor));
        if (tabLayoutMediator != null) tabLayoutMediator.detach();
        if (tabSelectedListener != null) binding.tabLayout.removeOnTabSelectedListener(tabSelectedListener);
        tabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                if (view != null) {
                    // Positions 3 and 4 hold plain image views with no tabText, so only text tabs
                    // are resized; a selected tab gets 16dp, converted to pixels.
                    if (tab.getPosition() != 3 && tab.getPosition() != 4){
                        TextView tabText = view.findViewById(R.id.tabText);
                        if (tabText != null) tabText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DpUtil.dp2px(getContext(), 16));
                    }
                }
                // The header background follows the selected tab: a vip image at position 3, a
                // children image at position 4 with the header stretched to fill its parent
                // (height -1 is MATCH_PARENT), and the default shape for all other tabs. Every tab
                // but 4 gets the header's layout height back.
                if (tab.getPosition() != 4) {
                    ViewGroup.LayoutParams topParams = binding.topBg.getLayoutParams();
                    topParams.height = topBgHeight;
                    binding.topBg.setLayoutParams(topParams);
                }
                if (tab.getPosition() == 3) {
                    binding.topBg.setBackground(ContextCompat.getDrawable(getContext(), R.mipmap.bg_vip));
                } else if (tab.getPosition() == 4) {
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.topBg.getLayoutParams();
                    params.height = -1;
                    binding.topBg.setLayoutParams(params);
                    binding.topBg.setBackground(ContextCompat.getDrawable(getContext(), R.mipmap.bg_children_2));
                } else {
                    binding.topBg.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_home_top_normal_bg));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                if (view != null) {
                    if (tab.getPosition() != 3 && tab.getPosition() != 4){
                        TextView tabText = view.findViewById(R.id.tabText);
                        // Text tabs shrink back to 14dp when deselected.
                        if (tabText != null) tabText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DpUtil.dp2px(getContext(), 14));
                    }
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Only logs the position of a reselected tab.
                Log.i("ysc", tab.getPosition() + "-----onTabReselected");
            }
        };
        binding.tabLayout.addOnTabSelectedListener(tabSelectedListener);
        binding.viewPage.setAdapter(pageAdapter);
        // The limit equals the page count, which is always at least five, so every page stays
        // attached instead of being recreated while swiping.
        binding.viewPage.setOffscreenPageLimit(fragmentArrayList.size());
        for (int i = 0; i < typeList.size(); i++) {
            binding.tabLayout.addTab(binding.tabLayout.newTab());
        }
        // The mediator sets each tab's custom view by position: ImageViews for 3 and 4, and an
        // inflated item_tab_view showing the type's name for every other position.
        tabLayoutMediator = new TabLayoutMediator(binding.tabLayout, binding.viewPage, true,
                (tab, position) -> {
            if (position == 3) {
                ImageView imageView = new ImageView(getContext());
                imageView.setImageResource(R.mipmap.ic_title_vip);
                tab.setCustomView(imageView);
            } else if (position == 4) {
                ImageView imageView = new ImageView(getContext());
                imageView.setImageResource(R.mipmap.ic_title_children_nor);
                tab.setCustomView(imageView);
            } else {
                View view = View.inflate(getContext(), R.layout.item_tab_view, null);
                TextView tabText = view.findViewById(R.id.tabText);
                tabText.setText(typeList.get(position).getName());
                tab.setCustomView(view);
            }
        });
        tabLayoutMediator.attach();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.message) {
            // When checkGoLogin returns true, the message list is not opened.
            if (UserHelper.checkGoLogin(getContext())) return;
            startActivity(MessageNotificationListActivity.class);
        }
    }

    public void onChooseInstrument(ChooseInstrument instrument) {
        // Choosing the instrument already shown returns early, which skips a needless rebuild and
        // network call.
        if (musical_instrument == instrument.instrument) return;
        musical_instrument = instrument.instrument;
        // Instrument 2 gets the home_string_9 label on the switch button; every other value gets
        // home_string_2.
        if (musical_instrument == 2) {
            binding.changeType.setText(getString(R.string.home_string_9));
        } else {
            binding.changeType.setText(getString(R.string.home_string_2));
        }
        // Rebuilds the fixed tabs, the server tabs and all pages for the new instrument.
        updateData();
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_tab_bar_1;
    }

    @Override
    public int initVariableId() {
        return 3;
    }
}

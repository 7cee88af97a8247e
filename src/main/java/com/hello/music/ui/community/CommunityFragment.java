/*
 * Shows the community screen as one tab and page per post category. initView styles the tab bar,
 * wires the publish and search buttons, then calls initTab. initTab fetches the category list,
 * puts two local categories in front, and calls initFragment. initFragment builds one
 * CommunityItemFragment per category and attaches the pager to the tabs. typeList and
 * fragmentArrayList share indexes: tab n, page n and category n always describe the same entry.
 */
package com.hello.music.ui.community;

import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.google.gson.reflect.TypeToken;
import com.hello.music.R;
import com.hello.music.app.UserHelper;
import com.hello.music.databinding.FragmentTabBar3Binding;
import com.hello.music.net.NetworkManager;
import com.hello.music.net.interfaces.OnRequestCallBack;
import com.hello.music.net.Apis;
import com.hello.music.ui.base.adapter.ViewPager2Adapter;
import com.hello.music.ui.community.activity.PublishActivity;
import com.hello.music.ui.community.entity.CommunityTypeEntity;
import com.hello.music.ui.login.LoginActivity;
import com.hello.music.ui.main.activity.SearchActivity;
import com.hello.music.utils.GsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.DpUtil;

public class CommunityFragment extends BaseFragment<FragmentTabBar3Binding, BaseViewModel> {

    /**
     * Category per tab position, refilled by each initTab call.
     */
    List<CommunityTypeEntity> typeList = new ArrayList<>();
    /**
     * Page fragments in the same order as typeList, rebuilt by initFragment.
     */
    ArrayList<BaseFragment> fragmentArrayList = new ArrayList<>();
    ViewPager2Adapter pageAdapter;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_tab_bar_3;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public void initView() {
        super.initView();

        binding.tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorPrimary,null));
        binding.tabLayout.setTabTextColors(ContextCompat.getColor(getContext(),R.color.textColor)
                ,ContextCompat.getColor(getContext(),R.color.textColor));

        binding.add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Publishing needs a login. Without one, LoginActivity opens with type 1 and the
                // publish screen is not started.
                if (!UserHelper.isLogin()){
                    Bundle bundle = new Bundle();
                    bundle.putInt("type",1);
                    startActivity(LoginActivity.class,bundle);
                    return;
                }
                startActivity(PublishActivity.class);
            }
        });
        binding.search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(SearchActivity.class);
            }
        });

        initTab();
    }

    private void initTab() {
        // Cleared before the request so repeated calls don't duplicate tabs or categories.
        binding. tabLayout.removeAllTabs();
        typeList.clear();

        HashMap<String, String> params = new HashMap<>();
        NetworkManager.INSTANCE.get(Apis.community_post_type_list,params,new OnRequestCallBack(){
            @Override
            public void onOk(String data) {
                // An answer that comes after the fragment is detached is dropped, as getString
                // would throw.
                if (!isAdded()) {
                    return;
                }
                // The category array sits under the response's data key.
                String json = GsonUtils.getStringFromJSON(data,"data");
                List<CommunityTypeEntity> list = GsonUtils.jsonToBeanList(json
                        , new TypeToken<List<CommunityTypeEntity>>() {}.getType());

                // The recommended tab is a local entry with id 0, told apart from server
                // categories only by its flag.
                CommunityTypeEntity hot = new CommunityTypeEntity();
                hot.setIs_recommend(true);
                hot.setId(0);
                hot.setName(getString(R.string.community_string_12));
                list.add(0,hot);

                CommunityTypeEntity myLike = new CommunityTypeEntity();
                myLike.setMy_like(true);
                myLike.setId(0);
                myLike.setName(getString(R.string.community_string_11));
                // Inserted at 0 after the recommended tab, which pushes that tab to index 1. The
                // final order is: liked posts, recommended, then server categories.
                list.add(0,myLike);

                typeList.addAll(list);

                initFragment();
            }

            @Override
            public void onError(int code, String errorMessage) {
                if (!isAdded()) {
                    return;
                }
                // typeList was cleared in initTab and nothing is added here, so on failure the
                // pager is built with no pages or tabs.
                initFragment();
            }
        });
    }

    private void initFragment(){
        // Old fragments are dropped so pages are rebuilt to match typeList.
        fragmentArrayList.clear();

        for (int i = 0; i < typeList.size(); i++) {
            CommunityTypeEntity communityTypeEntity = typeList.get(i);
            // The first argument is 1 only for the recommended entry and the second is 1 only for
            // the liked-posts entry. Server categories get (0, 0, id), the recommended tab (1, 0,
            // 0) and the liked tab (0, 1, 0).
            CommunityItemFragment communityItemFragment = CommunityItemFragment
                    .newInstance(communityTypeEntity.isIs_recommend()?1:0
                            ,communityTypeEntity.isMy_like()?1:0
                            ,communityTypeEntity.getId());

            fragmentArrayList.add(communityItemFragment);
        }

        // Pages are served from fragmentArrayList, so it must be filled before the adapter is
        // created.
        pageAdapter = new ViewPager2Adapter(this,fragmentArrayList);

        binding.tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorPrimary,null));
        binding.tabLayout.setTabTextColors(ContextCompat.getColor(getContext(),R.color.textColor)
                ,ContextCompat.getColor(getContext(),R.color.textColor));
        // Only tabs with a custom view containing tabText are resized; the inflated view below
        // provides one.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                if (view != null) {
                    TextView textView = view.findViewById(R.id.tabText);
                    if (textView != null) {
                        // The size is converted from dp to pixels because the unit passed is
                        // COMPLEX_UNIT_PX: 16dp when selected, 14dp when not.
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DpUtil.dp2px(getContext(),16));
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                if (view != null) {
                    TextView textView = view.findViewById(R.id.tabText);
                    if (textView != null) {
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DpUtil.dp2px(getContext(),14));
                    }
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                Log.i("CommunityTab",tab.getPosition()+"-----onTabReselected");
            }
        });

        binding.viewPage.setAdapter(pageAdapter);

        // ViewPager2 rejects a limit below 1, so an empty category list skips this call. Otherwise
        // every page is kept alive off screen.
        if (fragmentArrayList.size() > 0){
            binding.viewPage.setOffscreenPageLimit(fragmentArrayList.size());
        }

        for (int i = 0; i < typeList.size(); i++) {
            binding.tabLayout.addTab(binding.tabLayout.newTab());
        }

        // autoRefresh true makes the mediator rebuild tabs when the adapter's data changes. The
        // callback reads typeList by position, which relies on typeList and the adapter having the
        // same size.
        new TabLayoutMediator(binding.tabLayout ,binding.viewPage ,true,(tab, position) -> {
            View view = View.inflate(getContext(),R.layout.item_tab_view,null);
            TextView textView = view.findViewById(R.id.tabText);
            // Each tab gets a freshly inflated custom view so the selection listener above can
            // find tabText.
            textView.setText(typeList.get(position).getName());
            tab.setCustomView(view);
        }).attach();

    }

    /**
     * A FragmentStateAdapter over the shared fragmentArrayList that returns the pre-built fragment
     * at each position rather than creating one.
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

        @NonNull
        @Override
        public Fragment createFragment(int position) {

            return fragmentArrayList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The item id comes from the fragment object's hashCode, not from its position.
            return fragmentArrayList.get(position).hashCode();
        }

        @Override
        public int getItemCount() {

            return fragmentArrayList.size();
        }
    }


}

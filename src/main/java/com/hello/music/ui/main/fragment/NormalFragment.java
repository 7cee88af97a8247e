/*
 * Shows one music category tab made of a banner carousel, a horizontal row of collections and a
 * paged vertical list of music. initView reads the arguments from newInstance, wires both lists
 * and the refresh layout, loads the banner once and triggers a refresh. The refresh listener then
 * loads the collections and the first page of music. music_type_id decides both the layout tweaks
 * for special tabs and, through isFixedTab and isVip, which filter the collection and music
 * requests send. The page field is shared by the refresh and load-more paths and is read whenever
 * a music request is built.
 */
package com.hello.music.ui.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.reflect.TypeToken;
import com.hello.music.R;
import com.hello.music.app.UserHelper;
import com.hello.music.databinding.FragmentNoramlLayoutBinding;
import com.hello.music.net.NetworkManager;
import com.hello.music.net.interfaces.OnRequestCallBack;
import com.hello.music.net.Apis;
import com.hello.music.ui.classroom.activity.ClassRoomDetailActivity;
import com.hello.music.ui.main.activity.CollectionDetailActivity;
import com.hello.music.ui.main.activity.CollectionListActivity;
import com.hello.music.ui.main.activity.MusicDetailActivity;
import com.hello.music.ui.main.adapter.CollectionAdapter;
import com.hello.music.ui.main.adapter.MusicAdapter;
import com.hello.music.ui.main.entity.BannerEntity;
import com.hello.music.ui.main.entity.CollectionItemEntity;
import com.hello.music.ui.main.entity.MusicItemEntity;
import com.hello.music.ui.mine.activity.MsgDetailActivity;
import com.hello.music.ui.widget.WebActivity;
import com.hello.music.utils.GlideHelper;
import com.hello.music.utils.GsonUtils;
import com.hello.music.utils.UIUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.RectangleIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.base.BaseViewModel;

public class NormalFragment extends BaseFragment<FragmentNoramlLayoutBinding, BaseViewModel> {

    CollectionAdapter collectionAdapter;
    MusicAdapter musicAdapter;
    /**
     * Holds the last parsed collection list. The collection click listener looks entries up here
     * by position, so it has to match what collectionAdapter shows.
     */
    List<CollectionItemEntity> list;
    private List<CollectionItemEntity> collectionItemEntities = new ArrayList<>();
    private int musical_instrument = 1;
    private int search_type = 1;
    /**
     * Negative values mark special tabs. The values -9 to -6 are queried by search_type and -5 by
     * is_free, while -6 and -5 also change the layout in initView.
     */
    private int music_type_id = -1;
    /**
     * This is the 1-based page of the music list; it is reset to 1 on refresh and raised by one
     * before each load-more request.
     */
    private int page = 1;


    private String typeName;

    /**
     * Each value is stored under the key that initView reads back, so the tab must be created
     * through this method.
     */
    public static NormalFragment newInstance(int music_type_id, int search_type, int musical_instrument, String typeName) {
        Bundle bundle = new Bundle();
        bundle.putInt("music_type_id", music_type_id);
        bundle.putInt("musical_instrument", musical_instrument);
        bundle.putInt("search_type", search_type);
        bundle.putString("typeName", typeName);
        NormalFragment fragment = new NormalFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {
        super.initView();
        // Each argument replaces its field default, so the defaults above only hold until initView
        // runs.
        musical_instrument = getArguments().getInt("musical_instrument");
        music_type_id = getArguments().getInt("music_type_id");

        search_type = getArguments().getInt("search_type");
        typeName = getArguments().getString("typeName");

        collectionAdapter = new CollectionAdapter(R.layout.item_collection_layout);
        LinearLayoutManager collectLayout = new LinearLayoutManager(getContext());
        // Collections scroll sideways in a single row, while the music list below scrolls
        // vertically.
        collectLayout.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.collectionRly.setLayoutManager(collectLayout);
        binding.collectionRly.setAdapter(collectionAdapter);
        musicAdapter = new MusicAdapter(R.layout.item_music_layout);

        LinearLayoutManager musicLayout = new LinearLayoutManager(getContext());
        musicLayout.setOrientation(LinearLayoutManager.VERTICAL);
        binding.hotRly.setLayoutManager(musicLayout);
        binding.hotRly.setAdapter(musicAdapter);
        // The music list does not run its own nested scroll, while the collection row keeps it
        // enabled.
        binding.hotRly.setNestedScrollingEnabled(false);
        binding.collectionRly.setNestedScrollingEnabled(true);
        // Opens the full collection list with the same three filter values this tab uses for its
        // own requests.
        binding.collectionMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("musical_instrument", musical_instrument);
                bundle.putInt("search_type", search_type);
                bundle.putInt("music_type_id", music_type_id);
                startActivity(CollectionListActivity.class, bundle);
            }
        });
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initCollection();
                page = 1;
                initMusicList(true);
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is advanced before the request so that it asks for the next page, for
                // example going from 1 to 2 after the first load; the result is then appended.
                page++;
                initMusicList(false);
            }
        });
        // The next page is fetched only on an explicit pull-up, not automatically when the list
        // reaches its end.
        binding.refreshLayout.setEnableAutoLoadMore(false);
        initBanner();
        // Runs the refresh listener, which is what first loads the collections and page 1; the
        // banner is loaded once, separately, just above.
        binding.refreshLayout.autoRefresh();
        // For -6, the collection background and both titles are hidden and the two children
        // sections are shown. For -5, the hot title is renamed and the collections are hidden, and
        // the VIP card is filled only for a logged-in user whose is_vip is 1. Every other tab puts
        // typeName into both titles.
        if (music_type_id == -6) {
            binding.collectionLayout.setBackground(null);
            binding.hot.setVisibility(View.GONE);
            binding.childrenCollection.setVisibility(View.VISIBLE);
            binding.childrenSingle.setVisibility(View.VISIBLE);
            binding.collectionTitle.setVisibility(View.GONE);
        } else if (music_type_id == -5) {
            binding.hot.setText(getString(R.string.home_string_10));
            binding.collectionLayout.setVisibility(View.GONE);
            if (UserHelper.isLogin() && UserHelper.getUser().getIs_vip() == 1) {
                binding.vipLayout.setVisibility(View.VISIBLE);
                binding.tips.setText(getString(R.string.vip_string_11, UserHelper.getUser().getEffective_date()));
                GlideHelper.INSTANCE.loadCircleImage(binding.avatar, UserHelper.getUser().getHead_portrait_url());
                binding.nameTv.setText(UserHelper.getUser().getNick_name());
            }
        } else {
            binding.collectionTitle.setText(getString(R.string.home_string_12, typeName));
            binding.hot.setText(getString(R.string.home_string_13, typeName));
        }
    }

    // Fixed tabs are queried by search_type instead of music_type_id
    private boolean isFixedTab() {
        return music_type_id == -9 || music_type_id == -8 || music_type_id == -7 || music_type_id == -6;
    }

    /**
     * Only -5 matches here, and isFixedTab never includes -5, so the request builders reach this
     * check only when the fixed-tab check fails.
     */
    private boolean isVip() {
        return music_type_id == -5;
    }

    private void initBanner() {
        // Asks for up to 100 banners in a single page, with no paging afterwards.
        HashMap<String, String> map = new HashMap<>();
        map.put("page", "1");
        map.put("limit", "100");
        NetworkManager.INSTANCE.get(Apis.banner_list, map, new OnRequestCallBack() {
            @Override
            public void onOk(String data) {

                // Parses the array found under the response's data key.
                List<BannerEntity> bannerEntities = GsonUtils.jsonToBeanList(GsonUtils.getStringFromJSON(data, "data"), new TypeToken<List<BannerEntity>>() {
                }.getType());

                // The value is 12dp in pixels and is used below as both the normal and the
                // selected indicator width.
                int spacing = UIUtil.dp2px(requireContext(), 12);
                // The builder chain sets the adapter and click handler, then a 5000 ms loop with a
                // rectangle indicator that is white when selected, spaced 8dp apart and 3dp tall,
                // before start begins cycling.
                binding.banner.setAdapter(new BannerImageAdapter<BannerEntity>(bannerEntities) {
                    @Override
                    public void onBindView(BannerImageHolder holder, BannerEntity data, int position, int size) {
                        // The URL is read from bannerEntities by position rather than from the
                        // data argument.
                        GlideHelper.INSTANCE.loadImage(holder.imageView, bannerEntities.get(position).getPath_url(), 10);
                    }
                }).setOnBannerListener((bannerData, position) -> {
                    // A null entry or null type ends the click. Type 4 opens a message detail, 1 a
                    // web page titled with the banner name, 2 the music detail by jump_id, and 3
                    // the classroom detail with jump_id as a string. Any other type does nothing.
                    BannerEntity bannerEntity = bannerEntities.get(position);
                    if (bannerEntity == null || bannerEntity.getType() == null) return;
                    int type = bannerEntity.getType();
                    switch (type) {
                        case 4:
                            MsgDetailActivity.startActivity(requireContext(),bannerEntity.getJump_id());
                            break;
                        case 1:
                            WebActivity.launch(requireContext(), bannerEntity.getJump_url(), bannerEntity.getName());
                            break;
                        case 2:
                            Bundle bundle = new Bundle();
                            bundle.putInt("id", bannerEntities.get(position).getJump_id());
                            startActivity(MusicDetailActivity.class, bundle);
                            break;
                        case 3:
                            ClassRoomDetailActivity.startActivity(requireContext(), bannerEntities.get(position).getJump_id().toString());
                            break;
                        default:
                            break;
                    }
                }).setLoopTime(5000).setIndicator(new RectangleIndicator(getContext())).setIndicatorSelectedColor(ContextCompat.getColor(requireContext(), R.color.white)).setIndicatorSpace(UIUtil.dp2px(requireContext(), 8)).setIndicatorWidth(spacing, spacing).setIndicatorHeight(UIUtil.dp2px(requireContext(), 3)).start();
            }

            @Override
            public void onError(int code, String message) {

            }
        });
    }

    /**
     * The filter depends on the tab: fixed tabs send search_type, -5 sends is_free as 2, and every
     * other tab sends music_type_id. musical_instrument is always sent, and unlike the music list,
     * no page or limit is sent.
     */
    private void initCollection() {
        HashMap<String, String> map = new HashMap<>();
        map.put("musical_instrument", String.valueOf(musical_instrument));
        if (isFixedTab()) {
            map.put("search_type", String.valueOf(search_type));
        } else {
            if (isVip()) {
                map.put("is_free", "2");
            } else {
                map.put("music_type_id", String.valueOf(music_type_id));
            }
        }
        NetworkManager.INSTANCE.get(Apis.music_collection_list, map, new OnRequestCallBack() {
            @Override
            public void onOk(String data) {
                // The array under data is stored in list so that the click handler resolves
                // positions against the same data the adapter holds.
                String realData = GsonUtils.getStringFromJSON(data, "data");
                list = GsonUtils.jsonToBeanList(realData, new TypeToken<List<CollectionItemEntity>>() {
                }.getType());
                collectionAdapter.setNewInstance(list);
                collectionAdapter.notifyDataSetChanged();
                // Both the success and error paths stop the refresh animation; the music request
                // started by the same refresh also finishes it.
                binding.refreshLayout.finishRefresh();
            }

            @Override
            public void onError(int code, String message) {
                binding.refreshLayout.finishRefresh();
            }
        });

        collectionAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Opens the detail of the tapped collection, using the id of the entry at the same
            // position in list.
            CollectionDetailActivity.newInstance(getActivity(), list.get(position).getId());
        });
    }

    /**
     * The filter keys match initCollection. isRefresh chooses between replacing the adapter data
     * and finishing the refresh, or appending and finishing the load-more, on both success and
     * error.
     */
    private void initMusicList(boolean isRefresh) {
        HashMap<String, String> map = new HashMap<>();
        map.put("musical_instrument", String.valueOf(musical_instrument));
        if (isFixedTab()) {
            map.put("search_type", String.valueOf(search_type));
        } else {
            if (isVip()) {
                map.put("is_free", "2");
            } else {
                map.put("music_type_id", String.valueOf(music_type_id));
            }
        }
        // The request asks for ten items on the current page, for example page 2 after one
        // load-more.
        map.put("page", String.valueOf(page));
        map.put("limit", "10");
        NetworkManager.INSTANCE.get(Apis.music_music_list, map, new OnRequestCallBack() {
            @Override
            public void onOk(String data) {
                List<MusicItemEntity> musicItemEntities = GsonUtils.jsonToBeanList(GsonUtils.getStringFromJSON(data, "data"), new TypeToken<List<MusicItemEntity>>() {
                }.getType());
                // A refresh replaces everything shown, while load-more keeps the earlier pages and
                // adds the new items after them.
                if (isRefresh) {
                    musicAdapter.setNewInstance(musicItemEntities);
                    binding.refreshLayout.finishRefresh();
                } else {
                    musicAdapter.addData(musicItemEntities);
                    binding.refreshLayout.finishLoadMore();
                }
                musicAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String message) {
                if (isRefresh) {
                    binding.refreshLayout.finishRefresh();
                } else {
                    page--;
                    binding.refreshLayout.finishLoadMore();
                }
            }
        });


        musicAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Opens the music detail using the id of the tapped item, read from the adapter's
                // current data at that position.
                bundle.putInt("id", musicAdapter.getItem(position).getId());
                startActivity(MusicDetailActivity.class, bundle);
            }
        });
        musicAdapter.addItemChildClickListener(this);
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_noraml_layout;
    }

    @Override
    public int initVariableId() {
        return 3;
    }


}

/*
 * Shows music search results as a vertical list with pull-to-refresh and manual load-more. A
 * keyword given to search() is stored and resets paging to 1. The refresh and load-more listeners
 * reuse that keyword, and load-more first advances the shared page counter. requestSearch sends
 * the keyword, instrument, page and a page size of 10, then replaces or appends the adapter's rows
 * depending on which gesture started it. Tapping a row opens its detail screen.
 */
package com.hello.music.ui.main.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.reflect.TypeToken;
import com.hello.music.R;
import com.hello.music.databinding.FragmentSearchMusicBinding;
import com.hello.music.net.NetworkManager;
import com.hello.music.net.interfaces.OnRequestCallBack;
import com.hello.music.net.Apis;
import com.hello.music.ui.main.activity.MusicDetailActivity;
import com.hello.music.ui.main.adapter.MusicAdapter;
import com.hello.music.ui.main.entity.MusicItemEntity;
import com.hello.music.utils.GsonUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.base.BaseViewModel;

public class MusicItemFragment extends BaseFragment<FragmentSearchMusicBinding, BaseViewModel> {

    /**
     * Instrument sent with every request; initView reads it from the "music_instrument" argument
     * and uses 1 when the argument is absent.
     */
    private int music_instrument;
    /**
     * Last non-empty keyword; requestSearch does nothing while it is null or empty.
     */
    private String key;

    public static MusicItemFragment newInstance(int instrument) {
        MusicItemFragment fragment = new MusicItemFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("music_instrument", instrument);
        fragment.setArguments(bundle);
        return fragment;
    }

    MusicAdapter musicAdapter;
    /**
     * 1-based page number; refresh and search set it to 1, and load-more adds one before each
     * request.
     */
    int page = 1;

    @Override
    public void initView() {
        super.initView();
        if (getArguments() != null) {
            music_instrument = getArguments().getInt("music_instrument", 1);
        }
        musicAdapter = new MusicAdapter(R.layout.item_music_search_layout);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.data.setLayoutManager(linearLayoutManager);
        binding.data.setAdapter(musicAdapter);
        binding.data.setNestedScrollingEnabled(false);
        // Displayed while the adapter holds no rows, such as before any keyword is given or after
        // an empty result.
        musicAdapter.setEmptyView(R.layout.layout_empty_view);
        musicAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The detail screen receives the tapped item's id under the key "id".
                bundle.putInt("id", musicAdapter.getItem(position).getId());
                startActivity(MusicDetailActivity.class, bundle);
            }
        });
        musicAdapter.addItemChildClickListener(this);
        // Load-more fires only when the user pulls at the bottom, never automatically.
        binding.refreshLayout.setEnableAutoLoadMore(false);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                requestSearch(true);
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // After page 1 the next pull asks for page 2 with the same keyword, limit and
                // instrument.
                page++;
                requestSearch(false);
            }
        });
    }


    @Override
    public void initData() {
        super.initData();
        // search() rejects an empty key, so no request goes out until a caller passes a non-empty
        // keyword.
        search("");
    }

    public void search(String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        this.key = key;
        page = 1;
        requestSearch(true);
    }

    /**
     * When isResh is true the refresh animation ends and the list is replaced; when false
     * load-more ends and the rows are appended.
     */
    private void requestSearch(boolean isResh) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("name", key);
        map.put("musical_instrument", String.valueOf(music_instrument));
        map.put("page", String.valueOf(page));
        // Ten rows per page, sent together with the page number; for example, page 3 is the block
        // that follows the first two blocks of 10.
        map.put("limit", String.valueOf(10));
        NetworkManager.INSTANCE.get(Apis.music_music_list, map, new OnRequestCallBack() {
            @Override
            public void onOk(String result) {
                // Rows are parsed from the response's "data" field.
                List<MusicItemEntity> entityList = GsonUtils
                        .jsonToBeanList(GsonUtils.getStringFromJSON(result, "data"), new TypeToken<List<MusicItemEntity>>() {
                        }.getType());
                if (isResh) {
                    binding.refreshLayout.finishRefresh();
                    musicAdapter.setNewInstance(entityList);
                } else {
                    binding.refreshLayout.finishLoadMore();
                    musicAdapter.addData(entityList);
                }
            }

            // Either gesture may be pending, so both indicators are ended; the current rows stay
            // as they were.
            @Override
            public void onError(int code, String error) {
                if (!isResh && page > 1) {
                    page--;
                }
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_search_music;
    }

    @Override
    public int initVariableId() {
        return 3;
    }
}

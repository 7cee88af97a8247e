/*
 * Shows search results for music collections in a three-column grid, paged through pull-to-refresh
 * and load-more. A caller passes a keyword to search(), which stores it, resets the page to 1 and
 * calls requestSearch. The refresh and load-more listeners reuse that stored keyword and only move
 * the shared page counter. requestSearch sends the keyword, instrument, page and a page size of
 * 18, then either replaces or appends the adapter's data, depending on which gesture started it.
 * The instrument comes from the arguments set by newInstance and is read in initView.
 */
package com.hello.music.ui.main.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.hello.music.R;
import com.hello.music.databinding.FragmentSearchMusicBinding;
import com.hello.music.net.NetworkManager;
import com.hello.music.net.interfaces.OnRequestCallBack;
import com.hello.music.net.Apis;
import com.hello.music.ui.main.activity.CollectionDetailActivity;
import com.hello.music.ui.main.adapter.CollectionAdapter;
import com.hello.music.ui.main.entity.CollectionItemEntity;
import com.hello.music.utils.GsonUtils;
import com.hello.music.utils.UIUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.base.BaseViewModel;

public class CollectionFragment extends BaseFragment<FragmentSearchMusicBinding, BaseViewModel> {


    /**
     * Instrument code sent with every request; initView reads it from the "music_instrument"
     * argument and uses 1 when the key is absent.
     */
    private int music_instrument;
    /**
     * Last non-empty keyword given to search(); while it is null or empty, requestSearch sends
     * nothing.
     */
    private String key;

    /**
     * Stores the instrument under "music_instrument" so that initView can read it back once the
     * fragment's view is built.
     */
    public static CollectionFragment newInstance(int instrument) {
        CollectionFragment fragment = new CollectionFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("music_instrument", instrument);
        fragment.setArguments(bundle);
        return fragment;
    }

    private CollectionAdapter collectionAdapter;
    /**
     * 1-based page number shared by refresh, load-more and search; refresh and search reset it to
     * 1, and load-more increments it before requesting.
     */
    int page = 1;

    @Override
    public void initView() {
        super.initView();
        if (getArguments() != null) {
            music_instrument = getArguments().getInt("music_instrument", 1);
        }
        collectionAdapter = new CollectionAdapter(R.layout.item_collection_layout);
        // The list gets 16dp of left padding, and the decoration below adds 16dp above every item,
        // which spaces the grid's rows apart.
        binding.data.setPadding(UIUtil.dp2px(requireContext(), 16), 0, 0, 0);
        binding.data.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        binding.data.addItemDecoration(new RecyclerView.ItemDecoration() {
            private final int padding = UIUtil.dp2px(requireContext(), 16);

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.top = padding;
            }
        });
        binding.data.setAdapter(collectionAdapter);
        binding.data.setNestedScrollingEnabled(false);
        // Shown while the adapter's data is empty, for example before the first search or when a
        // search returns no rows.
        collectionAdapter.setEmptyView(R.layout.layout_empty_view);

        // Opens the detail screen with the id of the tapped collection, looked up by position in
        // the adapter's current data.
        collectionAdapter.setOnItemClickListener((adapter, view, position) -> {
            CollectionItemEntity item = ((CollectionAdapter) adapter).getData().get(position);
            CollectionDetailActivity.newInstance(requireContext(), item.getId());
        });
        // Load-more runs only when the user pulls past the bottom, not automatically when the end
        // of the list scrolls into view.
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
                // The page advances before the request, so after page 1 the next pull asks for
                // page 2 with the same keyword.
                page++;
                requestSearch(false);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // search() returns at once for an empty key, so nothing is requested here; the list stays
        // on its empty view until a non-empty keyword arrives.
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
     * When isreresh is true the list is replaced and the refresh animation ends; when false the
     * rows are appended and the load-more animation ends.
     */
    private void requestSearch(boolean isreresh) {
        if (TextUtils.isEmpty(key)) {
            binding.refreshLayout.finishRefresh();
            binding.refreshLayout.finishLoadMore();
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("name", key);
        map.put("musical_instrument", String.valueOf(music_instrument));
        map.put("page", String.valueOf(page));
        // Fixed page size of 18, which fills six rows of the three-column grid; page 2 therefore
        // asks for the next 18 results.
        map.put("limit", String.valueOf(18));
        NetworkManager.INSTANCE.get(Apis.music_collection_list, map, new OnRequestCallBack() {
            @Override
            public void onOk(String result) {
                // The list is parsed from the "data" field of the response body.
                List<CollectionItemEntity> entityList = GsonUtils
                        .jsonToBeanList(GsonUtils.getStringFromJSON(result, "data"), new TypeToken<List<CollectionItemEntity>>() {
                        }.getType());
                if (isreresh) {
                    collectionAdapter.setNewInstance(entityList);
                    binding.refreshLayout.finishRefresh();
                } else {
                    collectionAdapter.addData(entityList);
                    binding.refreshLayout.finishLoadMore();
                }
            }

            // Either gesture may have started this request, so both indicators are ended; the
            // adapter data is left as it was.
            @Override
            public void onError(int code, String error) {
                if (!isreresh && page > 1) {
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

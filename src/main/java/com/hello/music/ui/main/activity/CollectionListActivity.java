/*
 * Shows music collections in a three-column grid, loaded from the server one page at a time and
 * filtered by instrument plus one of three filters chosen from music_type_id. initParam reads
 * those filter values from the launching intent. initData builds the list and the refresh layout,
 * then autoRefresh fires the first request. Pull-to-refresh and load-more both call initCollection
 * and share the page field: refresh resets it to 1 and replaces the adapter data, while load-more
 * increments it and appends. Tapping an item opens CollectionDetailActivity with that item's id.
 */
package com.hello.music.ui.main.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.hello.music.R;
import com.hello.music.databinding.CommonActivityRefreshLayoutBinding;
import com.hello.music.net.NetworkManager;
import com.hello.music.net.interfaces.OnRequestCallBack;
import com.hello.music.net.Apis;
import com.hello.music.ui.main.entity.CollectionItemEntity;
import com.hello.music.utils.GlideHelper;
import com.hello.music.utils.GsonUtils;
import com.hello.music.utils.UIUtil;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseViewModel;

public class CollectionListActivity extends BaseActivity<CommonActivityRefreshLayoutBinding, BaseViewModel> {


    /**
     * 乐器分类
     */
    private int musical_instrument = 1;
    /**
     * 搜索类型
     */
    private int search_type = 1;
    /**
     * 乐曲类型id
     */
    private int music_type_id = -1;

    /**
     * Page number sent with every request, counted from 1. Refresh resets it and each load-more
     * increases it before the request, so two load-mores after a refresh ask for pages 2 and 3.
     */
    private int page = 1;

    CollectionAdapter collectionAdapter;

    @Override
    public void initParam() {
        super.initParam();
        Bundle bundle = getIntent().getExtras();
        // Bundle.getInt returns 0 for a missing key, so when the intent lacks a key the field
        // defaults above are replaced by 0.
        musical_instrument = bundle.getInt("musical_instrument");
        search_type = bundle.getInt("search_type");
        music_type_id = bundle.getInt("music_type_id");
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

    /**
     * These four ids make initCollection filter by search_type instead of by music_type_id.
     */
    private boolean isFixedTab() {
        return music_type_id == -9 || music_type_id == -8 || music_type_id == -7 || music_type_id == -6;
    }

    /**
     * The id -5 switches the request to the is_free filter.
     */
    private boolean isVip() {
        return music_type_id == -5;
    }

    @Override
    public void initData() {
        super.initData();
        binding.titleBar.setTitle(R.string.home_string_6);
        binding.titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                CollectionListActivity.this.finish();
            }
        });
        binding.dataRly.setLayoutManager(new GridLayoutManager(this, 3));
        // Gives every item, not just the first row, a top gap of 16dp converted to pixels.
        binding.dataRly.addItemDecoration(new RecyclerView.ItemDecoration() {
            //         为顶部添加一些距离
            private int padding = UIUtil.dp2px(CollectionListActivity.this, 16);

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.top = padding;
            }
        });
        collectionAdapter = new CollectionAdapter(R.layout.item_colletion_layout_list);
        binding.dataRly.setAdapter(collectionAdapter);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                initCollection(true);
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                initCollection(false);
            }
        });
        // Starts the refresh animation, which fires onRefresh and so loads page 1 once the list
        // and listeners are in place.
        binding.refreshLayout.autoRefresh();
    }

    /**
     * Builds the query from the instrument and exactly one filter, then fetches the current page.
     * isRefresh decides whether the result replaces or extends the adapter data, and which loading
     * indicator is closed.
     */
    private void initCollection(boolean isRefresh) {
        HashMap<String, String> params = new HashMap<>();
        params.put("musical_instrument", String.valueOf(musical_instrument));
        // For example, music_type_id -7 sends search_type, -5 sends is_free=2, and 12 sends
        // music_type_id=12.
        if (isFixedTab()) {
            params.put("search_type", String.valueOf(search_type));
        } else if (isVip()) {
            params.put("is_free", "2");
        } else {
            params.put("music_type_id", String.valueOf(music_type_id));
        }
        // Page size is fixed at 100 items.
        params.put("limit", "100");
        params.put("page", String.valueOf(page));
        NetworkManager.INSTANCE.get(Apis.music_collection_list, params, new OnRequestCallBack() {
            @Override
            public void onOk(String json) {
                // The list is read from the response's data field and parsed with a TypeToken so
                // that Gson keeps the element type of the List.
                String data = GsonUtils.getStringFromJSON(json, "data");
                Type listType = new TypeToken<List<CollectionItemEntity>>() {
                }.getType();
                List<CollectionItemEntity> list = GsonUtils.jsonToBeanList(data, listType);
                if (isRefresh) {
                    collectionAdapter.setNewInstance(list);
                    binding.refreshLayout.finishRefresh();
                } else {
                    collectionAdapter.addData(list);
                    binding.refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                if (isRefresh) {
                    binding.refreshLayout.finishRefresh(false);
                } else {
                    page--;
                    binding.refreshLayout.finishLoadMore(false);
                }
            }
        });
        // The click listener is assigned again on each request. It reads the entity at the tapped
        // position from the adapter's current data.
        collectionAdapter.setOnItemClickListener((adapter, view, position) -> {
            CollectionDetailActivity.newInstance(this, collectionAdapter.getData().get(position).getId());
        });
    }

    /**
     * Binds the name, the author and a cover image with corners rounded by 12 into each grid cell.
     */
    class CollectionAdapter extends BaseQuickAdapter<CollectionItemEntity, BaseViewHolder> {

        public CollectionAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder baseViewHolder, CollectionItemEntity collectionItemEntity) {
            baseViewHolder.setText(R.id.name, collectionItemEntity.getName());
            baseViewHolder.setText(R.id.author, collectionItemEntity.getAuthor());
            ImageView cover = baseViewHolder.getView(R.id.cover);
            GlideHelper.INSTANCE.loadRoundImage(cover, collectionItemEntity.getCover_path_url(), 12f);
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.common_activity_refresh_layout;
    }

    /**
     * 初始化ViewModel的id
     *
     * @return BR的id
     */
    @Override
    public int initVariableId() {
        return 3;
    }

}

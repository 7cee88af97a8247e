/*
 * Builds the shop tab: a banner, a five-column category grid, a horizontal hot-goods row and a
 * paged two-column new-goods grid. Each part is filled by a GET request whose JSON reply is parsed
 * into beans and handed to an adapter or the banner. initView wires the lists and pull-to-refresh,
 * loads the banner and starts an automatic refresh that fetches the first page of new goods;
 * initData then loads categories and hot goods. mPage is the state shared by the refresh and
 * load-more handlers and the new-goods callback. Each tap opens a store page in BridgeWebActivity,
 * and each time the tab becomes visible a token update is posted.
 */
package com.hello.music.ui.keyboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.hello.music.R;
import com.hello.music.databinding.FragmentTabBar4Binding;
import com.hello.music.net.NetworkManager;
import com.hello.music.net.interfaces.OnRequestCallBack;
import com.hello.music.net.Apis;
import com.hello.music.net.MarketApis;
import com.hello.music.ui.keyboard.entity.BannerBean;
import com.hello.music.ui.keyboard.entity.CategoryBean;
import com.hello.music.ui.keyboard.entity.GoodsBean;
import com.hello.music.utils.GlideHelper;
import com.hello.music.utils.GsonUtils;
import com.hello.music.utils.UIUtil;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.RectangleIndicator;

import java.util.HashMap;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * Uses the plain BaseViewModel with no subclass, so requests and paging are handled directly in
 * this fragment.
 */
public class KeyBoardFragment extends BaseFragment<FragmentTabBar4Binding, BaseViewModel> {

    private CategoryAdapter categoryAdapter;
    /**
     * hotAdapter and newAdapter share InstrumentAdapter and differ only in the row layout passed
     * to the constructor.
     */
    private InstrumentAdapter newAdapter;
    private InstrumentAdapter hotAdapter;

    /**
     * Page number of the last new-goods request. It is reset to 1 on refresh and raised before
     * each load-more, so it already holds the requested page when the params are built.
     */
    private int mPage = 1;
    private String key = "";

    @Override
    public void initView() {
        super.initView();
        // The search bar opens the store's home page in the web screen rather than a native
        // search.
        binding.searchView.setOnClickListener(view -> {
            BridgeWebActivity.start(requireContext(), MarketApis.searchUrl);
        });
        categoryAdapter = new CategoryAdapter();
        // Category taps send CategoryBean.id to the product route, while hot and new goods send
        // goods_id to the productDetails route.
        categoryAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                CategoryBean item = categoryAdapter.getItem(position);
                String url = MarketApis.goodsTypeUrl + item.id + "&open=app";
                BridgeWebActivity.start(requireContext(), url);
            }
        });
        binding.typeRv.setLayoutManager(new GridLayoutManager(requireContext(), 5));
        binding.typeRv.setAdapter(categoryAdapter);
        hotAdapter = new InstrumentAdapter(R.layout.item_musical_instrument_hot);
        hotAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                GoodsBean item = hotAdapter.getItem(position);
                String url = MarketApis.goodsDetailUrl + item.goods_id + "&open=app";
                BridgeWebActivity.start(requireContext(), url);
            }
        });
        binding.hotRv.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.hotRv.setAdapter(hotAdapter);
        newAdapter = new InstrumentAdapter(R.layout.item_musical_instrument_new);
        newAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                GoodsBean item = newAdapter.getItem(position);
                String url = MarketApis.goodsDetailUrl + item.goods_id + "&open=app";
                BridgeWebActivity.start(requireContext(), url);
            }
        });
        binding.newRv.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        // Puts 10dp between the two columns; the false flag leaves the outer edges without
        // spacing.
        binding.newRv.addItemDecoration(new GridSpacingItemDecoration(2, UIUtil.dp2px(requireContext(), 10), false));
        binding.newRv.setAdapter(newAdapter);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Must be reset before the request, because requestNewGoodsList reads mPage when
                // building its params.
                mPage = 1;
                requestNewGoodsList(true);
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised first so the request asks for the next page, for example 1 becomes 2.
                mPage++;
                requestNewGoodsList(false);
            }
        });
        initBanner();
        // The next page loads only when the user drags past the end, not as soon as the list
        // reaches its bottom.
        binding.refreshLayout.setEnableAutoLoadMore(false);
        // Fires onRefresh, so the first new-goods page loads through the same path as a manual
        // pull.
        binding.refreshLayout.autoRefresh();
    }

    @Override
    public void initData() {
        super.initData();
        // Categories and hot goods load once here; pull-to-refresh reloads only the new-goods
        // grid.
        requestCategory();
        requestHotGoodsList();
    }

    private void initBanner() {
        HashMap<String, String> params = new HashMap<>();
        // Asks for three banner entries.
        params.put("size", "3");
        params.put("open", "app");
        NetworkManager.INSTANCE.get(MarketApis.banner, params, new OnRequestCallBack() {
            @Override
            public void onOk(String result) {
                // The banner reply is parsed as a bare list, whereas goods replies wrap their list
                // under "data".
                List<BannerBean> bannerEntities = GsonUtils.jsonToBeanList(result, new TypeToken<List<BannerBean>>() {
                }.getType());
                // The same 12dp value is used for both the normal and the selected indicator
                // width.
                int px = UIUtil.dp2px(requireContext(), 12);
                // The banner rotates every 5000 ms, which is five seconds. Images and click
                // targets are read from bannerEntities by position, not from the data argument.
                binding.banner.setAdapter(new BannerImageAdapter<BannerBean>(bannerEntities) {
                    @Override
                    public void onBindView(BannerImageHolder holder, BannerBean data, int position, int size) {
                        GlideHelper.INSTANCE.loadImage(holder.imageView, bannerEntities.get(position).image, 10);
                    }
                }).setOnBannerListener((data, position) -> {
                    BannerBean bannerBean = bannerEntities.get(position);
                    // relation_id is used as the goods id for the product details page.
                    String url = MarketApis.goodsDetailUrl + bannerBean.relation_id + "&open=app";
                    BridgeWebActivity.start(requireContext(), url);
                }).setLoopTime(5000)
                        .setIndicator(new RectangleIndicator(getContext()))
                        .setIndicatorSelectedColor(ContextCompat.getColor(requireContext(), R.color.white))
                        .setIndicatorSpace(UIUtil.dp2px(requireContext(), 8))
                        .setIndicatorWidth(px, px)
                        .setIndicatorHeight(UIUtil.dp2px(requireContext(), 3))
                        .start();
            }

            // On failure nothing is shown or retried, so the banner stays as it was.
            @Override
            public void onError(int errCode, String error) {
            }
        });
    }

    private void requestCategory() {
        HashMap<String, String> params = new HashMap<>();
        NetworkManager.INSTANCE.get(MarketApis.categoryList, params, new OnRequestCallBack() {
            @Override
            public void onOk(String result) {
                List<CategoryBean> categoryBeans = GsonUtils.jsonToBeanList(result, new TypeToken<List<CategoryBean>>() {
                }.getType());
                // setNewInstance replaces the whole category list with the reply.
                categoryAdapter.setNewInstance(categoryBeans);
            }

            @Override
            public void onError(int errCode, String error) {
            }
        });
    }

    private void requestHotGoodsList() {
        HashMap<String, String> params = new HashMap<>();
        // Hot goods always use page 1 with 10 items, and they are never paged.
        params.put("page", "1");
        params.put("per_page", "10");
        params.put("is_hot", "1");
        params.put("open", "app");
        NetworkManager.INSTANCE.get(MarketApis.goodsList, params, new OnRequestCallBack() {
            @Override
            public void onOk(String result) {
                // Goods replies carry the item list under the "data" key.
                List<GoodsBean> categoryBeans = GsonUtils.jsonToBeanList(GsonUtils.getStringFromJSON(result, "data")
                        , new TypeToken<List<GoodsBean>>() {
                        }.getType());
                hotAdapter.setNewInstance(categoryBeans);
            }

            @Override
            public void onError(int errCode, String error) {
            }
        });
    }

    /**
     * isRefresh decides whether the reply replaces or extends the grid, and which spinner is
     * stopped.
     */
    private void requestNewGoodsList(boolean isRefresh) {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(mPage));
        params.put("per_page", "10");
        params.put("is_new", "1");
        params.put("open", "app");
        NetworkManager.INSTANCE.get(MarketApis.goodsList, params, new OnRequestCallBack() {
            @Override
            public void onOk(String result) {
                List<GoodsBean> categoryBeans = GsonUtils.jsonToBeanList(GsonUtils.getStringFromJSON(result, "data")
                        , new TypeToken<List<GoodsBean>>() {
                        }.getType());
                // A refresh replaces the list, dropping any pages added earlier.
                if (isRefresh) {
                    newAdapter.setNewInstance(categoryBeans);
                    binding.refreshLayout.finishRefresh();
                } else {
                    //判断下当前页，只添加与当前页一致的数据
                    String currentPage = GsonUtils.getStringFromJSON(result, "current_page");
                    // Compares current_page as strings. For example, if a refresh resets mPage to
                    // 1 while page 2 is still loading, the page-2 reply reports "2", does not
                    // match "1" and is dropped.
                    if (currentPage.equals(String.valueOf(mPage))) {
                        newAdapter.addData(categoryBeans);
                    }
                    // Runs whether or not the page was appended, so the load-more spinner always
                    // stops.
                    binding.refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(int errCode, String error) {
                // Errors only end the matching spinner, so the layout can accept the next gesture;
                // the list is left unchanged.
                if (isRefresh) {
                    binding.refreshLayout.finishRefresh();
                } else {
                    if (String.valueOf(mPage).equals(params.get("page"))) {
                        mPage--;
                    }
                    binding.refreshLayout.finishLoadMore();
                }
            }
        });
    }

    @Override
    public void initBar() {
        super.initBar();
        // Draws status-bar text and icons dark while this tab is shown.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Posts a token update every time the tab becomes visible to the user.
        if (isVisibleToUser) {
            //刷新token
            synthToken();
        }
    }

    private void synthToken() {
        HashMap<String, String> params = new HashMap<>();
        // Posts with an empty body, and both the reply and any error are ignored.
        NetworkManager.INSTANCE.post(Apis.synch_token, params, new OnRequestCallBack() {
            @Override
            public void onOk(String result) {
            }

            @Override
            public void onError(int errCode, String error) {
            }
        });
    }


    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_tab_bar_4;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

}

/*
 * Shows the signed-in user's orders as a paged list with pull-to-refresh. initData sets up the
 * list, the title bar and the refresh layout, then loads the first page. Pull-to-refresh resets
 * page to 1, load-more increments it, and both then call getData, which fetches ten orders for the
 * current page. The response callback reads the same page field to decide whether to replace the
 * list (page 1) or append to it, so page must be set before each getData call.
 */
package com.hello.music.ui.mine.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.hello.music.R;
import com.hello.music.databinding.ActivityMyOrderBinding;
import com.hello.music.net.NetworkManager;
import com.hello.music.net.interfaces.OnRequestCallBack;
import com.hello.music.net.Apis;
import com.hello.music.ui.mine.entity.OrderEntity;
import com.hello.music.utils.GsonUtils;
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

public class OrderActivity extends BaseActivity<ActivityMyOrderBinding, BaseViewModel> {
    /**
     * Created once in initData and reused for every page; the response callback writes into it.
     */
    Adapter adapter;

    /**
     * One-based page number sent to the server. Both refresh listeners change it, and the callback
     * reads it again when the response arrives.
     */
    int page = 1;

    /**
     * Binds each order to one row of the item layout, setting amount, content and creation time as
     * text.
     */
    class Adapter extends BaseQuickAdapter<OrderEntity, BaseViewHolder> {
        public Adapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder baseViewHolder, OrderEntity orderEntity) {
            baseViewHolder.setText(R.id.priceTv, orderEntity.getAmount());
            baseViewHolder.setText(R.id.contentTv, orderEntity.getContent());
            baseViewHolder.setText(R.id.timeTv, orderEntity.getCreated_at());
        }
    }

    @Override
    public void initData() {
        super.initData();

        adapter = new Adapter(R.layout.item_order_layout);
        binding.dataRly.setLayoutManager(new LinearLayoutManager(this));
        binding.dataRly.setAdapter(adapter);
        binding.titleTv.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                OrderActivity.this.finish();
            }
        });

        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting before the request makes the callback replace the list rather than
                // append to it. For example, if pages 1 to 3 were loaded, a pull shows only page 1
                // again.
                page = 1;
                getData();
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances before fetching, so the first load-more after the initial page requests
                // page 2 and the result is appended.
                page++;
                getData();
            }
        });

        getData();
    }

    private void getData(){
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("page", ""+page);
        paramsMap.put("limit", "10");

        NetworkManager.INSTANCE.get(Apis.user_order_list, paramsMap, new OnRequestCallBack() {
            @Override
            public void onOk(String data) {
                // The order array sits under the response's "data" key. It is taken out as a JSON
                // string and then parsed into OrderEntity objects using the TypeToken's generic
                // list type.
                String jsonString = GsonUtils.getStringFromJSON(data, "data");

                Type type = new TypeToken<List<OrderEntity>>() {
                }.getType();
                List<OrderEntity> temp = GsonUtils.jsonToBeanList(jsonString, type);

                // Page 1 means a fresh load, so the list is replaced and the refresh animation
                // stopped. Any later page is appended and the load-more indicator stopped.
                if(page == 1){
                    adapter.setNewInstance(temp);
                    binding.refreshLayout.finishRefresh();
                }
                else{
                    adapter.addData(temp);
                    binding.refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(int code, String errorData) {
                if(page == 1){
                    binding.refreshLayout.finishRefresh(false);
                }
                else{
                    page--;
                    binding.refreshLayout.finishLoadMore(false);
                }
            }
        });
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_my_order;
    }

    @Override
    public int initVariableId() {
        return 0;
    }
}

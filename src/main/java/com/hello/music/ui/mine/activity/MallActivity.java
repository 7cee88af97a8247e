/*
 * Shows a two-column grid of goods fetched page by page from a remote list endpoint, and opens the
 * tapped item's link in an external app. initData wires up the grid, the title bar,
 * pull-to-refresh and load-more, then requests the first page. Both gestures adjust the shared
 * page counter before calling getData. getData's callback reads that same counter to decide
 * whether to replace or append the adapter's items. jumpUriToBrowser is static and is called here
 * only from the item click.
 */
package com.hello.music.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.hello.music.R;
import com.hello.music.databinding.ActivityMallBinding;
import com.hello.music.net.NetworkManager;
import com.hello.music.net.interfaces.OnRequestCallBack;
import com.hello.music.net.Apis;
import com.hello.music.ui.mine.entity.MallEntity;
import com.hello.music.utils.GlideHelper;
import com.hello.music.utils.GsonUtils;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.lcodecore.tkrefreshlayout.utils.DensityUtil;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseViewModel;

public class MallActivity extends BaseActivity<ActivityMallBinding, BaseViewModel> {

    /**
     * Created in initData before the first getData call, because getData's callback writes the
     * parsed items into it.
     */
    Adapter adapter;
    /**
     * The 1-based page index sent as the "page" parameter. Refresh resets it to 1 and load-more
     * increments it before each request, and the response branch compares against it.
     */
    int page = 1;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_mall;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void initData() {
        super.initData();
        adapter = new Adapter(R.layout.item_mall);
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        binding.dataRly.setLayoutManager(manager);
        binding.dataRly.setAdapter(adapter);
        // Spacing of 10 dp is converted to pixels and applied across the same 2 columns the layout
        // manager uses.
        binding.dataRly.addItemDecoration(new GridSpacingItemDecoration(2, DensityUtil.dp2px(this, 10), false));

        binding.titleTv.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }
        });

        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getData();
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                getData();
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The callback's adapter parameter shadows the field, but it is the adapter the
                // listener was set on, so its data at position is the tapped MallEntity.
                MallEntity mallEntity = (MallEntity) adapter.getData().get(position);
                jumpUriToBrowser(MallActivity.this, mallEntity.getJump_url());
            }
        });
        getData();
    }

    private void getData() {
        // The page is sent as a string, and each request asks for 10 items.
        HashMap map = new HashMap();
        map.put("page", page + "");
        map.put("limit", "10");
        NetworkManager.INSTANCE.get(Apis.user_goods_list, map, new OnRequestCallBack() {
            @Override
            public void onOk(String result) {
                // Only the "data" field of the response holds the list, so it is pulled out as a
                // JSON string first and then parsed into MallEntity objects.
                String string = GsonUtils.getStringFromJSON(result, "data");
                List<MallEntity> mallEntityList = GsonUtils.jsonToBeanList(string, new TypeToken<List<MallEntity>>() {
                }.getType());
                // page == 1 means an initial load or a refresh, so the list is replaced and the
                // refresh indicator stopped; any later page is appended and the load-more
                // indicator stopped. Example: after two load-mores page is 3, so its 10 items go
                // after the first 20.
                if (page == 1) {
                    adapter.setNewInstance(mallEntityList);
                    binding.refreshLayout.finishRefresh();
                } else {
                    adapter.addData(mallEntityList);
                    binding.refreshLayout.finishLoadMore();

                }
            }

            @Override
            public void onError(int type, String message) {
                if (page == 1) {
                    binding.refreshLayout.finishRefresh(false);
                } else {
                    page--;
                    binding.refreshLayout.finishLoadMore(false);
                }
            }
        });
    }

    public static void jumpUriToBrowser(Context context, String uri) {
        if (uri.startsWith("www.")) {
            uri = "http://" + uri;
        }
        if (!uri.startsWith("http://") && !uri.startsWith("https://")) {
            Toast.makeText(context, "网址错误", Toast.LENGTH_SHORT).show();
        } else {
            // ACTION_VIEW with the parsed URI as data lets the system choose a browser or another
            // handler for the link.
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri data = Uri.parse(uri);
            intent.setData(data);
            context.startActivity(intent);
        }
    }

    /**
     * Binds each MallEntity to the item_mall layout: the cover image URL is loaded into coverIv
     * through GlideHelper, and the name goes into the content text view.
     */
    class Adapter extends BaseQuickAdapter<MallEntity, BaseViewHolder> {

        public Adapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, MallEntity mallEntity) {
            ImageView imageView = (ImageView) holder.findView(R.id.coverIv);
            GlideHelper.INSTANCE.loadImage(imageView, mallEntity.getCover_path_url());
            holder.setText(R.id.content, mallEntity.getName());
        }
    }
}

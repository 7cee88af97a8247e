/*
 * Lists the accounts the user follows, ten per page, with pull-to-refresh, load-more, and an
 * unfollow button on each row. Refresh resets page to 1 and load-more increments it. getData reads
 * that shared field both to build the request and, when the reply arrives, to decide whether to
 * replace the list or append to it. Unfollowing posts status 2 for the followed user's id and
 * removes the row once the server replies successfully.
 */
package com.hello.music.ui.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.allen.library.SuperButton;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.hello.music.R;
import com.hello.music.databinding.ActivityMyFocusBinding;
import com.hello.music.net.NetworkManager;
import com.hello.music.net.interfaces.OnRequestCallBack;
import com.hello.music.net.Apis;
import com.hello.music.ui.mine.entity.FollowEntity;
import com.hello.music.utils.GlideHelper;
import com.hello.music.utils.GsonUtils;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseViewModel;

public class MyFocusActivity extends BaseActivity<ActivityMyFocusBinding, BaseViewModel> {
    /**
     * Created in initData before the first getData call, because the response callback writes into
     * it.
     */
    Adapter adapter;

    @Override
    public void initData() {
        super.initData();
        adapter = new Adapter(R.layout.item_focus_layout);
        binding.dataRly.setLayoutManager(new LinearLayoutManager(this));
        binding.dataRly.setAdapter(adapter);
        binding.titleTv.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }
        });
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes the reply replace all rows instead of appending them.
                page = 1;
                getData();
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request. For example, after the first page, a load-more
                // asks for page 2 and the reply is appended.
                page++;
                getData();
            }
        });
        getData();
    }

    /**
     * Shared by the refresh listener, the load-more listener and getData. The reply handler reads
     * it again when the response arrives, so its value at that moment decides between replacing
     * and appending.
     */
    int page = 1;

    private void getData() {
        HashMap<String, String> params = new HashMap<>();
        // The page number is sent as a string, and limit fixes the page size at 10 rows.
        params.put("page", "" + page);
        params.put("limit", "10");
        NetworkManager.INSTANCE.get(Apis.my_follow_list, params, new OnRequestCallBack() {
            @Override
            public void onOk(String json) {
                // The rows sit under the response's data field, so that field is extracted before
                // the list is parsed into FollowEntity objects.
                json = GsonUtils.getStringFromJSON(json, "data");
                List<FollowEntity> list = GsonUtils.jsonToBeanList(json, new TypeToken<List<FollowEntity>>() {
                }.getType());
                // Page 1 replaces every row and ends the refresh animation. Any later page is
                // appended and ends the load-more animation instead.
                if (page == 1) {
                    adapter.setNewInstance(list);
                    binding.refreshLayout.finishRefresh();
                } else {
                    adapter.addData(list);
                    binding.refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (page == 1) {
                    binding.refreshLayout.finishRefresh(false);
                } else {
                    page--;
                    binding.refreshLayout.finishLoadMore(false);
                }
            }
        });
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_my_focus;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    class Adapter extends BaseQuickAdapter<FollowEntity, BaseViewHolder> {

        public Adapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, FollowEntity followEntity) {
            // A row with no follow_user_info is cleared of avatar, name and button listener,
            // because every value below is read from that object.
            if (followEntity.getFollow_user_info() == null) {
                ImageView emptyAvatarIv = holder.findView(R.id.avatar);
                emptyAvatarIv.setImageDrawable(null);
                holder.setText(R.id.nameTv, "");
                holder.findView(R.id.unFollow).setOnClickListener(null);
                return;
            }
            ImageView avatarIv = holder.findView(R.id.avatar);
            GlideHelper.INSTANCE.loadCircleImage(avatarIv, followEntity.getFollow_user_info().getHead_portrait_url());
            holder.setText(R.id.nameTv, followEntity.getFollow_user_info().getUser_name());
            SuperButton button = holder.findView(R.id.unFollow);
            // The listener is set on every bind, so a recycled holder's button always acts on the
            // entity that row currently shows.
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HashMap<String, String> params = new HashMap<>();
                    // Sends the followed user's own id, not the id of the follow record.
                    params.put("id", followEntity.getFollow_user_info().getId().toString());
                    params.put("status", "2");
                    NetworkManager.INSTANCE.post(Apis.community_post_user_follow, params, new OnRequestCallBack() {
                        @Override
                        public void onOk(String json) {
                            // Runs only after a successful reply. It drops this entity from the
                            // adapter's data and updates the list, so a failed request leaves the
                            // row in place.
                            remove(followEntity);
                        }

                        @Override
                        public void onError(int code, String msg) {

                        }
                    });

                }
            });
        }
    }
}

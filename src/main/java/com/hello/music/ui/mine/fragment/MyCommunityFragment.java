/*
 * Shows one of three server-side lists of community posts for the current user, chosen by the
 * "type" argument given to newInstance: 0 fetches the user's own posts, 1 the liked posts, and any
 * other value the comment list. initView builds the list, loads page 1 and wires pull-to-refresh
 * and load-more to getData. Those listeners share the page counter with getData, which either
 * replaces or appends adapter data. Tapping a post opens VideoActivity with the post serialized to
 * JSON. The inner CommunityAdapter draws each post with its comments, and the delete controls it
 * shows depend on type.
 */
package com.hello.music.ui.mine.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.hello.music.R;
import com.hello.music.databinding.FragementMyComBinding;
import com.hello.music.net.NetworkManager;
import com.hello.music.net.interfaces.OnRequestCallBack;
import com.hello.music.net.Apis;
import com.hello.music.ui.community.activity.VideoActivity;
import com.hello.music.ui.community.entity.CommunityEntity;
import com.hello.music.ui.community.entity.LikeCommunityEntity;
import com.hello.music.utils.GlideHelper;
import com.hello.music.utils.GsonUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.base.BaseViewModel;

public class MyCommunityFragment extends BaseFragment<FragementMyComBinding, BaseViewModel> {
    /**
     * Created in initView; the getData callback and every click listener read it, so initView must
     * run before any of them fire.
     */
    CommunityAdapter communityAdapter;
    /**
     * One-based page number sent to the server; refresh resets it to 1 and load-more increments it
     * before calling getData, so two load-mores after a refresh request pages 2 and 3.
     */
    int page = 1;
    /**
     * Read from the arguments in initView; it picks the endpoint in getData, decides whether liked
     * results are unwrapped, and drives how CommunityAdapter styles rows.
     */
    int type;

    /**
     * Stores type in the fragment arguments so it survives re-creation by the framework; initView
     * reads it back with getArguments(), which returns null if the fragment was built without this
     * factory, making the getInt call throw.
     */
    public static MyCommunityFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        MyCommunityFragment fragment = new MyCommunityFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragement_my_com;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public void initView() {
        super.initView();
        type = getArguments().getInt("type");

        binding.musicRly.setLayoutManager(new LinearLayoutManager(getContext()));
        communityAdapter = new CommunityAdapter(R.layout.item_my_community_layout);
        binding.musicRly.setAdapter(communityAdapter);

        // The first load runs as a refresh, so page is still 1 and the adapter data is replaced
        // rather than appended.
        getData(true);

        binding.refreshLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));

        communityAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Bundle bundle=new Bundle();
                // The whole entity is passed as JSON under "data", so the receiving activity gets
                // the full post rather than just an id.
                bundle.putString("data",GsonUtils.serializedToJson(adapter.getData().get(position)));
                startActivity(VideoActivity.class,bundle);
            }
        });

        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advanced before the request so getData sends the next page number.
                page++;
                getData(false);
            }
        });

        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getData(true);
            }
        });

        // Clicks on deleteTv reach the child-click listener below only after this registration.
        communityAdapter.addChildClickViewIds(R.id.deleteTv);

        communityAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The row is removed right after the request is queued; both callbacks are empty,
                // so the list neither waits for nor reacts to the server's answer.
                if(view.getId()==R.id.deleteTv){
                    HashMap<String, String> paramsMap = new HashMap<>();
                    paramsMap.put("id", communityAdapter.getData().get(position).getId().toString());
                    NetworkManager.INSTANCE.post(Apis.community_post_delete,paramsMap,new OnRequestCallBack() {
                        @Override
                        public void onOk(String result) {
                        }

                        @Override
                        public void onError(int code, String msg) {
                        }
                    });
                    communityAdapter.removeAt(position);
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();

    }

    private void getData(boolean isRefresh) {
        String url="";
        // Type 0 selects own posts and 1 liked posts; any other value, including negatives, falls
        // through to the comment list.
        if(type==0){
            url= Apis.my_post_list;
        }else if(type==1){
            url= Apis.my_post_like_list;
        }else {
            url= Apis.my_post_comment_list;
        }
        HashMap<String, String> paramsMap = new HashMap<>();
        // The limit matches the page size of 10 that onOk compares against to decide whether more
        // pages exist.
        paramsMap.put("page", "" + page);
        paramsMap.put("limit", "10");
        NetworkManager.INSTANCE.get(url, paramsMap, new OnRequestCallBack() {
            @Override
            public void onOk(String result) {
                String data = GsonUtils.getStringFromJSON(result, "data");
                List<CommunityEntity> list=new ArrayList<>();
                if(type==1){
                    // Liked posts arrive wrapped; unwrap the post itself
                    List<LikeCommunityEntity> list1 = GsonUtils.jsonToBeanList(data, new TypeToken<List<LikeCommunityEntity>>() {}.getType());
                    for(int i=0;i<list1.size();i++){
                        // getPost_info yields a CommunityEntity, so both branches leave list with
                        // the element type the adapter expects.
                        list.add(list1.get(i).getPost_info());
                    }
                }else {
                    list = GsonUtils.jsonToBeanList(data, new TypeToken<List<CommunityEntity>>() {
                    }.getType());
                }
                if (isRefresh) {
                    communityAdapter.setNewInstance(list);
                    binding.refreshLayout.finishRefresh();
                    // A first page shorter than the limit means nothing more is available, so
                    // load-more is switched off; for example, 7 items disables it, while exactly
                    // 10 turns it back on.
                    binding.refreshLayout.setEnableLoadMore(list.size() >= 10);
                } else {
                    // Appends to the adapter's own backing list, then notifyDataSetChanged redraws
                    // every row, not only the new ones.
                    communityAdapter.getData().addAll(list);
                    communityAdapter.notifyDataSetChanged();
                    binding.refreshLayout.finishLoadMore();
                    // Posted so the scroll runs after the RecyclerView has laid out the appended
                    // rows; with 25 items it scrolls to position 24, and it is skipped when fewer
                    // than two items exist.
                    binding.musicRly.post(new Runnable() {
                        @Override
                        public void run() {
                            if (communityAdapter.getData().size() > 1) {
                                binding.musicRly.smoothScrollToPosition(communityAdapter.getData().size() - 1);
                            }
                        }
                    });

                    // On later pages only an empty response ends paging, so a short page of, say,
                    // 3 items still allows one more request.
                    if (list.size() == 0) {
                        binding.refreshLayout.setEnableLoadMore(false);
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (isRefresh) {
                    binding.refreshLayout.finishRefresh(false);
                } else {
                    page--;
                    binding.refreshLayout.finishLoadMore(false);
                }
            }
        });
    }

    /**
     * An inner, non-static class, so convert can read the fragment's type and call getActivity and
     * getContext.
     */
    class CommunityAdapter extends BaseQuickAdapter<CommunityEntity, BaseViewHolder> {
        public CommunityAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, CommunityEntity item) {

            ImageView iconIv = holder.findView(R.id.avatar);
            // When user_info is null the avatar load is skipped and the name below is set to an
            // empty string.
            if (item.getUser_info() != null) {
                GlideHelper.INSTANCE.loadCircleImage(iconIv, item.getUser_info().getHead_portrait_url());
            }
            holder.setText(R.id.nameTv, item.getUser_info() != null ? item.getUser_info().getNick_name() : "");
            holder.setText(R.id.titleTv, item.getContent());
            holder.setText(R.id.timeTv, item.getCreated_at());
            holder.setText(R.id.goodTv, item.getLike_num().toString());
            holder.setText(R.id.commentTv, item.getComment_num().toString());
            ImageView coverIv = holder.findView(R.id.coverIv);
            if (item.getVideo_info() != null) {
                GlideHelper.INSTANCE.loadImage(coverIv, item.getVideo_info().getVideo_cover_url(), 10);
            }
            TextView goodTv = holder.findView(R.id.goodTv);
            // On the liked list every post is drawn as liked whatever is_like says; elsewhere only
            // an is_like of 1 selects the highlighted icon and colour.
            if(item.getIs_like()==1||type==1){
                goodTv.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, getActivity().getDrawable(R.mipmap.ic_good_sel), null);
                goodTv.setTextColor(Color.parseColor("#D7AE6B"));
            }else{
                goodTv.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, getActivity().getDrawable(R.mipmap.ic_good_nor), null);
                goodTv.setTextColor(Color.parseColor("#636567"));
            }
            // Only the user's own posts (type 0) show the post delete button; setGone(id, false)
            // makes it visible.
            if(type==0){
                holder.setGone(R.id.deleteTv,false);
            }else{
                holder.setGone(R.id.deleteTv,true);
            }
            if (item.getComment_list() != null && item.getComment_list().size() > 0) {
                holder.setGone(R.id.commentLly, false);
                LinearLayout commentLly = holder.findView(R.id.commentLly);
                List<CommunityEntity.CommentListBean> list = item.getComment_list();
                // Rows are reused for different posts, so the container is emptied before this
                // item's comment views are rebuilt; otherwise comments from an earlier post would
                // remain.
                commentLly.removeAllViews();
                for (int i = 0; i < list.size(); i++) {
                    CommunityEntity.CommentListBean communityEntity = list.get(i);
                    View view = View.inflate(getContext(), R.layout.item_com_comment, null);
                    ImageView icon = view.findViewById(R.id.ico);
                    GlideHelper.INSTANCE.loadCircleImage(icon, communityEntity.getUser_info().getHead_portrait_url());
                    TextView user = view.findViewById(R.id.user);
                    user.setText(communityEntity.getUser_info().getNick_name());
                    TextView time = view.findViewById(R.id.time);
                    time.setText(communityEntity.getCreated_at());
                    TextView data = view.findViewById(R.id.data);
                    data.setText(communityEntity.getContent());
                    TextView delete = view.findViewById(R.id.deleteTv);
                    // Each inflated comment view gets its own listener, which captures that
                    // comment, its view and the enclosing post, so a click removes exactly that
                    // view.
                    delete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            HashMap<String, String> paramsMap = new HashMap<>();
                            paramsMap.put("id", communityEntity.getId().toString());
                            NetworkManager.INSTANCE.post(Apis.community_post_comment_delete,paramsMap,new OnRequestCallBack() {
                                @Override
                                public void onOk(String result) {
                                    // Removed once the server has deleted it, from the post's list too
                                    list.remove(communityEntity);
                                    commentLly.removeView(view);
                                    // Drop the whole post once its last comment is gone
                                    if(commentLly.getChildCount()==0){
                                        remove(item);
                                    }
                                }

                                @Override
                                public void onError(int code, String msg) {
                                }
                            });
                        }
                    });
                    commentLly.addView(view);
                }
            } else {
                // Hidden when the comment list is null or empty, so a reused row shows no stale
                // comment container.
                holder.setGone(R.id.commentLly, true);
            }
        }
    }
}

/*
 * Shows a paged, two-column staggered grid of community posts from the post list endpoint, in one
 * of two modes chosen by the "type" argument. Mode 0 is a category feed that loads by itself when
 * the view is built and filters by whichever of is_recommend, my_like or curriculum_type_id is
 * first non-zero. Mode 1 is a search list that loads only after search() supplies a key.
 * Pull-to-refresh and load-more both go through initClass, which builds query parameters from the
 * shared page counter and key, then replaces or appends the adapter data. Tapping a post
 * serializes it to JSON and opens VideoActivity with it.
 */
package com.hello.music.ui.community;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.hello.music.R;
import com.hello.music.databinding.FragmentClassRoomItemLayoutBinding;
import com.hello.music.net.NetworkManager;
import com.hello.music.net.interfaces.OnRequestCallBack;
import com.hello.music.net.Apis;
import com.hello.music.ui.community.activity.VideoActivity;
import com.hello.music.ui.community.entity.CommunityEntity;
import com.hello.music.utils.GlideHelper;
import com.hello.music.utils.GsonUtils;
import com.hello.music.utils.UIUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.base.BaseViewModel;

public class CommunityItemFragment extends BaseFragment<FragmentClassRoomItemLayoutBinding, BaseViewModel> {
    /**
     * Set from the arguments in initParam and -1 until then, so initView and search() depend on
     * initParam having run first.
     */
    int type = -1;
    /**
     * One-based page index sent with every request; it is reset to 1 on refresh and search, and
     * incremented before each load-more.
     */
    int page = 1;

    private int is_recommend;
    private int my_like;
    private int curriculum_type_id;
    private CommunityAdapter communityAdapter;

    /**
     * Builds a feed-mode fragment (type 0). The three filter values are read back in initParam,
     * and initClass sends only the first non-zero one of them.
     */
    public static CommunityItemFragment newInstance(int is_recommend, int my_like, int curriculum_type_id) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 0);
        bundle.putInt("is_recommend", is_recommend);
        bundle.putInt("my_like", my_like);
        bundle.putInt("curriculum_type_id", curriculum_type_id);
        CommunityItemFragment fragment = new CommunityItemFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Builds a search-mode fragment (type 1), which carries no filter values and shows nothing
     * until search() is called.
     */
    public static CommunityItemFragment newInstance() {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        CommunityItemFragment fragment = new CommunityItemFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initParam() {
        super.initParam();
        Bundle bundle = getArguments();
        // getArguments() is assumed non-null, which holds for instances made through either
        // newInstance.
        type = bundle.getInt("type", 0);
        if (type == 0) {
            // The defaults of 1 apply only when a key is missing, and newInstance always writes
            // all three keys.
            is_recommend = bundle.getInt("is_recommend", 1);
            curriculum_type_id = bundle.getInt("curriculum_type_id", 1);
            my_like = bundle.getInt("my_like", 1);
        }

    }

    @Override
    public void initView() {
        super.initView();
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The backing list is emptied at once, before the request returns; page 1 then
                // replaces it through setNewInstance.
                communityAdapter.getData().clear();
                communityAdapter.notifyDataSetChanged();
                page = 1;
                initClass(true);
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The counter moves up before the request, and a failed load-more steps it back,
                // so the next attempt asks for the same page again.
                page++;
                initClass(false);
            }
        });
        // The adapter must exist before either refresh listener can fire; the autoRefresh call at
        // the end of this method relies on this order.
        communityAdapter = new CommunityAdapter(R.layout.item_community_layout);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL);
        binding.dataRly.setLayoutManager(layoutManager);

        Paint cPaint = new Paint(Paint.ANTI_ALIAS_FLAG);    // 设置抗锯齿
        cPaint.setColor(Color.YELLOW);                      // 画笔颜色
        binding.dataRly.addItemDecoration(new RecyclerView.ItemDecoration() {
            // 8dp converted to pixels once per decoration and used as the inset on every side.
            private int padding = UIUtil.dp2px(getContext(), 8.0F);
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // The first row gets a double top margin
                if (parent.getChildAdapterPosition(view) < 2) {
                    outRect.set(padding, padding * 2, padding, padding);
                } else {
                    outRect.set(padding, padding, padding, padding);
                }
            }
        });
        // GAP_HANDLING_NONE stops the layout manager from moving items between spans by itself, so
        // spans are recomputed whenever the scroll state changes, just below.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);


        binding.dataRly.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                layoutManager.invalidateSpanAssignments();
            }
        });
        binding.dataRly.setAdapter(communityAdapter);
        if (type == 1) {
            // Only the search list shows the empty layout; the feed stays blank while it has no
            // posts.
            communityAdapter.setEmptyView(R.layout.layout_empty_view);
        }
        communityAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Bundle bundle = new Bundle();
                // The whole entity is passed as JSON under "data" for VideoActivity to read back.
                bundle.putString("data", GsonUtils.serializedToJson(adapter.getData().get(position)));
                startActivity(VideoActivity.class, bundle);
            }
        });
        if (type == 0) {
            // Fires the refresh listener above, so a feed loads its first page without user
            // action; search mode waits for search().
            binding.refreshLayout.autoRefresh();
        }
    }

    /**
     * Search text for mode 1, kept for the refreshes and load-mores of that search; empty until
     * search() is called.
     */
    String key;

    /**
     * In search mode an empty key is ignored. In feed mode the key is stored but never sent,
     * because initClass reads it only for type 1. Auto load-more is switched off, so further pages
     * come only from an explicit pull.
     */
    public void search(String key) {
        if (type != 0) {
            if (TextUtils.isEmpty(key)) {
                return;
            }
        }
        page = 1;
        this.key = key;
        binding.refreshLayout.setEnableAutoLoadMore(false);
        initClass(true);
    }

    private void initClass(boolean isRefresh) {
        HashMap<String, String> params = new HashMap<>();
        if (type == 0) {
            // Priority is recommended, then liked, then category id; for example (0, 1, 5) sends
            // my_like=1 and ignores category 5.
            if (is_recommend != 0) {
                params.put("is_recommend", String.valueOf(is_recommend));
            } else if (my_like != 0) {
                params.put("my_like", String.valueOf(my_like));
            } else {
                params.put("post_type_id", String.valueOf(curriculum_type_id));
            }
        } else {
            // With no key, the refresh or load-more spinner is stopped so the layout leaves its
            // busy state, and no request is made.
            if (TextUtils.isEmpty(key)) {
                if (isRefresh) {
                    binding.refreshLayout.finishRefresh();
                } else {
                    binding.refreshLayout.finishLoadMore();
                }
                return;
            } else {
                params.put("content", key);
            }

        }

        params.put("page", String.valueOf(page));
        // Ten posts per page.
        params.put("limit", String.valueOf(10));
        NetworkManager.INSTANCE.get(Apis.community_post_list, params, new OnRequestCallBack() {
            @Override
            public void onOk(String json) {
                String dataJson = GsonUtils.getStringFromJSON(json, "data");
                List<CommunityEntity> tempData = GsonUtils.jsonToBeanList(dataJson, new TypeToken<List<CommunityEntity>>() {
                }.getType());
                if (isRefresh) {
                    // A refresh replaces the list and a load-more appends to it, which keeps the
                    // page counter and the list contents in step.
                    communityAdapter.setNewInstance(tempData);
                    binding.refreshLayout.finishRefresh();
                } else {
                    communityAdapter.addData(tempData);
                    binding.refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(int i, String s) {
                if (isRefresh) {
                    binding.refreshLayout.finishRefresh();
                } else {
                    page--;
                    binding.refreshLayout.finishLoadMore();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_class_room_item_layout;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    /**
     * Binds each post to item_community_layout: cover from the video path, author avatar and name,
     * post text, like count, and an icon and text colour that depend on the like state.
     */
    class CommunityAdapter extends BaseQuickAdapter<CommunityEntity, BaseViewHolder> {
        public CommunityAdapter(int layoutResId) {
            super(layoutResId);
        }
        @SuppressLint("UseCompatLoadingDrawables")
        @Override
        protected void convert(@NonNull BaseViewHolder holder, CommunityEntity CommunityEntity) {
            getData().indexOf(CommunityEntity);

            ImageView imageView = holder.findView(R.id.cover);
            imageView.setTag(R.id.cover, CommunityEntity);
            // The cover goes into a SimpleTarget and is set on the ImageView by hand once the
            // bitmap arrives, if the view is still bound to the same post.
            GlideHelper.INSTANCE.loadImage(imageView.getContext(), CommunityEntity.getVideo_path_url(), new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    if (imageView.getTag(R.id.cover) == CommunityEntity) {
                        imageView.setImageBitmap(resource);
                    }
                }
            });
            ImageView avatarView = holder.findView(R.id.avatar);
            // Posts without user info stop here, after only the cover load, so author, title and
            // like fields are not bound for them.
            if (CommunityEntity.getUser_info() == null) {
                return;
            }
            GlideHelper.INSTANCE.loadCircleImage(avatarView, CommunityEntity.getUser_info().getHead_portrait_url());
            holder.setText(R.id.authorName, CommunityEntity.getUser_info().getNick_name());
            holder.setText(R.id.title, CommunityEntity.getContent());
            holder.setText(R.id.numTv, String.valueOf(CommunityEntity.getLike_num()));
            TextView textView = holder.findView(R.id.numTv);
            // An is_like value of 1 selects the selected thumb icon and its colour; any other
            // value gets the normal icon.
            if (CommunityEntity.getIs_like() == 1) {
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, getActivity().getDrawable(R.mipmap.ic_good_sel), null);
                textView.setTextColor(Color.parseColor("#D7AE6B"));
            } else {
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, getActivity().getDrawable(R.mipmap.ic_good_nor), null);
                textView.setTextColor(Color.parseColor("#636567"));
            }
        }
    }
}

/*
 * Loads a paged list of courses from the server into a RecyclerView with pull-to-refresh and
 * load-more. The "type" argument chooses the mode. Mode 0 shows one category, or recommended
 * courses when the id is -1, and loads by itself on open. Mode 1 is search and only loads once
 * search() gives it a non-empty key. Refresh, load-more and search share the page counter;
 * initClass builds the query and then either replaces or adds to the adapter's data.
 */
package com.hello.music.ui.classroom;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.hello.music.R;
import com.hello.music.databinding.FragmentClassRoomItemLayoutBinding;
import com.hello.music.net.NetworkManager;
import com.hello.music.net.interfaces.OnRequestCallBack;
import com.hello.music.net.Apis;
import com.hello.music.ui.classroom.activity.ClassRoomDetailActivity;
import com.hello.music.ui.classroom.entity.ClassRoomItemEntity;
import com.hello.music.ui.widget.StarView;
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

public class ClassRoomItemFragment extends BaseFragment<FragmentClassRoomItemLayoutBinding, BaseViewModel> {
    /**
     * Set only in mode 0; -1 asks for recommended courses instead of a category filter.
     */
    int curriculum_type_id;
    int type;
    /**
     * Pages start at 1. Refresh and search reset it; load-more raises it before the request.
     */
    int page = 1;
    int musical_instrument;
    /**
     * Read by initClass only in mode 1, as the name filter.
     */
    String key;

    /**
     * Mode 0 factory: filters by category id, or by recommendation when the id is -1.
     */
    public static ClassRoomItemFragment newInstance(int musical_instrument, int curriculum_type_id) {
        Bundle args = new Bundle();
        args.putInt("type", 0);
        args.putInt("musical_instrument", musical_instrument);
        args.putInt("curriculum_type_id", curriculum_type_id);
        ClassRoomItemFragment fragment = new ClassRoomItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Mode 1 factory: no category; results depend on the key given to search().
     */
    public static ClassRoomItemFragment newInstance(int musical_instrument) {
        Bundle args = new Bundle();
        args.putInt("type", 1);
        args.putInt("musical_instrument", musical_instrument);
        ClassRoomItemFragment fragment = new ClassRoomItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initParam() {
        super.initParam();
        Bundle bundle = getArguments();
        // A missing "type" key means mode 0. The Bundle itself must exist, so instances must come
        // from a newInstance factory.
        type = bundle.getInt("type", 0);
        if (type == 0)
            curriculum_type_id = bundle.getInt("curriculum_type_id", 1);
        musical_instrument = bundle.getInt("musical_instrument", 1);
    }

    /**
     * In mode 1 an empty key is ignored and the current results stay. In mode 0 any key is stored
     * but has no effect; page 1 of the category is simply loaded again.
     */
    public void search(String key) {
        if (type != 0 && TextUtils.isEmpty(key)) {
            return;
        }
        this.key = key;
        page = 1;
        initClass(true);
    }

    @Override
    public void initView() {
        super.initView();
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing first and resetting page to 1 makes the refresh begin again from the
                // first page.
                classAdapter.getData().clear();
                classAdapter.notifyDataSetChanged();
                page = 1;
                initClass(true);
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // After page 1 has loaded, the first load-more asks for page 2, the next for page
                // 3.
                page++;
                initClass(false);
            }
        });
        classAdapter = new ClassAdapter(R.layout.item_class_layout);
        binding.dataRly.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.dataRly.addItemDecoration(new RecyclerView.ItemDecoration() {

            // The dp values are turned into pixels once, when the decoration is made, and reused
            // for every item.
            private int padding = UIUtil.dp2px(requireContext(), 16f);
            private int paddingVertical = UIUtil.dp2px(requireContext(), 12f);
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Every item gets 16dp on each side and 12dp above, and nothing below.
                outRect.set(padding, paddingVertical, padding, 0);
            }
        });
        binding.dataRly.setAdapter(classAdapter);
        // Search mode and category mode show different empty-list layouts.
        if (type == 1) {
            classAdapter.setEmptyView(R.layout.layout_empty_view);
        } else {
            classAdapter.setEmptyView(R.layout.layout_empty_class);
        }
        classAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                ClassRoomDetailActivity.startActivity(getContext(), classAdapter.getData().get(position));
            }
        });
        // Only category mode starts loading on open; search mode waits for search().
        if (type == 0) {
            binding.refreshLayout.autoRefresh();
        }
    }

    ClassAdapter classAdapter;

    private void initClass(boolean isRefresh) {
        HashMap<String, String> map = new HashMap<>();
        // Every branch sends musical_instrument; only the filter changes: recommendation flag,
        // category id or name.
        if (type == 0){
            // -1 marks the recommended tab
            if(curriculum_type_id==-1){
                map.put("is_recommendation", "1");
                map.put("musical_instrument", String.valueOf(musical_instrument));
            }else{
                map.put("curriculum_type_id", String.valueOf(curriculum_type_id));
                map.put("musical_instrument", String.valueOf(musical_instrument));
            }
        } else {
            // In search mode no request is sent without a key.
            if (TextUtils.isEmpty(key)) {
                if (isRefresh) {
                    binding.refreshLayout.finishRefresh();
                } else {
                    binding.refreshLayout.finishLoadMore();
                }
                return;
            }
            map.put("name", key);
            map.put("musical_instrument", String.valueOf(musical_instrument));
        }
        map.put("page", String.valueOf(page));
        // Pages are requested 10 items at a time.
        map.put("limit", "10");
        NetworkManager.INSTANCE.get(Apis.curriculum_curriculum_list,
                map, new OnRequestCallBack() {
            @Override
            public void onOk(String data) {
                String dataStr = GsonUtils.getStringFromJSON(data, "data");
                List<ClassRoomItemEntity> useTimeList = GsonUtils.jsonToBeanList(dataStr, new TypeToken<List<ClassRoomItemEntity>>() {
                }.getType());
                // A refresh replaces the whole list and stops the refresh spinner; load-more adds
                // to the end and stops the load-more footer.
                if (isRefresh) {
                    binding.refreshLayout.finishRefresh();
                    classAdapter.setNewInstance(useTimeList);
                } else {
                    classAdapter.addData(useTimeList);
                    binding.refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(int code, String data) {
                if (isRefresh) {
                    binding.refreshLayout.finishRefresh(false);
                } else {
                    page--;
                    binding.refreshLayout.finishLoadMore(false);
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
     * Binds one course row from item_class_layout: cover image, name, two star ratings and a
     * summary line.
     */
    class ClassAdapter extends BaseQuickAdapter<ClassRoomItemEntity, BaseViewHolder> {

        public ClassAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, ClassRoomItemEntity item) {
            ImageView imageView = (ImageView) holder.findView(R.id.cover);
            // The cover is loaded from its URL through GlideHelper.
            GlideHelper.INSTANCE.loadImage(imageView, item.getCover_path_url(), 8);
            holder.setText(R.id.name, item.getName());
            StarView starRecommend = (StarView) holder.findView(R.id.recommend);
            // The star views show the course's recommend level and difficulty level as counts.
            starRecommend.setCount(item.getRecommend_level());

            StarView starDifficult = (StarView) holder.findView(R.id.hard);
            starDifficult.setCount(item.getDifficulty_level());

            // The summary comes from class_string_15, filled with bar_num and then comment_num.
            holder.setText(R.id.titleTv,getString(R.string.class_string_15,item.getBar_num(),item.getComment_num()));
        }
    }

}

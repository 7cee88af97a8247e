/*
 * Lists the user's course viewing history with pull-to-refresh, paged loading and a delete button
 * on each row. The shared page counter drives requestData: a refresh resets it to 1 and replaces
 * the adapter data, and a load-more increments it and appends. Each response's data array is
 * unwrapped from history records into their course entities before display. Deleting an entry
 * posts its course id and then reloads from page 1, and tapping an entry opens its detail screen.
 */
package com.hello.music.ui.classroom;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.hello.music.R;
import com.hello.music.databinding.FragmentDownloadClassBinding;
import com.hello.music.net.NetworkManager;
import com.hello.music.net.interfaces.OnRequestCallBack;
import com.hello.music.net.Apis;
import com.hello.music.ui.classroom.activity.ClassRoomDetailActivity;
import com.hello.music.ui.classroom.entity.ClassRoomItemEntity;
import com.hello.music.ui.classroom.entity.HistoryClassEntity;
import com.hello.music.ui.widget.StarView;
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
import me.goldze.mvvmhabit.utils.ToastUtils;

public class ClassHistoryFragment extends BaseFragment<FragmentDownloadClassBinding, BaseViewModel> {
    ClassAdapter classAdapter;
    public static ClassHistoryFragment newInstance() {
        return new ClassHistoryFragment();
    }
    /**
     * Next page to request, starting at 1; it is reset to 1 on refresh and after a delete, and
     * incremented before each load-more.
     */
    int page = 1 ;
    @Override
    public void initView() {
        super.initView();

        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The data is cleared and the page reset before the request, so a refresh always
                // starts again from the first page.
                classAdapter.getData().clear();
                classAdapter.notifyDataSetChanged();
                page = 1 ;
                requestData(true);
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request, so load-more asks for the page after the last
                // one loaded; e.g. after pages 1 and 2 it requests 3.
                page++ ;
                requestData(false);
            }
        });
        classAdapter = new ClassAdapter(R.layout.item_download_class);
        // Shown by the adapter whenever its data list is empty.
        classAdapter.setEmptyView(R.layout.layout_empty_class);
        binding.dataRly.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.dataRly.setAdapter(classAdapter);
        classAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Opens the detail screen with the whole course entity at the tapped position.
                ClassRoomDetailActivity.startActivity(getContext(), classAdapter.getData().get(position));
            }
        });
        // Registers delete_view so that taps on it go to the child-click listener below instead of
        // the item click.
        classAdapter.addChildClickViewIds(R.id.delete_view);
        classAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            ClassRoomItemEntity entity = classAdapter.getItem(position);
            // A delete is requested only when an entity is found at the tapped position.
            if (entity != null) {
                requestDelete(entity);
            }

        });
        // Triggers the refresh listener above, which performs the first load.
        binding.refreshLayout.autoRefresh();
    }

    private void requestDelete(ClassRoomItemEntity entity) {
        // The loading dialog stays up until either callback dismisses it.
        showDialog(getString(R.string.string_dialog_loading));
        HashMap<String,String> params = new HashMap<>();
        params.put("curriculum_id",String.valueOf(entity.getId()));
        NetworkManager.INSTANCE.post(Apis.deleteClassHistory, params, new OnRequestCallBack() {
            @Override
            public void onOk(String model) {
                dismissDialog();
                // After a delete the list is reloaded from page 1 and replaced, rather than
                // removing the row locally.
                page = 1;
                requestData(true);
            }

            @Override
            public void onError(int code, String message) {
                dismissDialog();
                ToastUtils.showShort(message);
            }
        });
    }

    /**
     * Requests 10 items for the current page; isRefresh chooses between replacing the adapter data
     * and appending to it.
     */
    private void requestData(boolean isRefresh) {

        HashMap<String,String> params = new HashMap<>();
        params.put("page",String.valueOf(page));
        params.put("limit","10");
        NetworkManager.INSTANCE.get(Apis.serverHead + "/api/client/user/my_curriculum/history_list", params, new OnRequestCallBack() {
            @Override
            public void onOk(String model) {
                String data = GsonUtils.getStringFromJSON(model, "data");
                List<ClassRoomItemEntity> entities = new ArrayList<>();
                List<HistoryClassEntity> historyClassEntities = GsonUtils.jsonToBeanList(data, new TypeToken<List<HistoryClassEntity>>() {
                }.getType());
                for (int i = 0; i < historyClassEntities.size(); i++) {
                    // Each history record wraps a course, and only that course entity is kept,
                    // since the adapter binds ClassRoomItemEntity.
                    entities.add(historyClassEntities.get(i).getCurriculum_info());
                }
                if(isRefresh){
                    binding.refreshLayout.finishRefresh();
                    // A refresh replaces the whole list with the first page.
                    classAdapter.setNewInstance(entities);
                }else {
                    // A load-more appends the new page after the rows already shown.
                    classAdapter.addData(entities);
                    binding.refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(int code, String message) {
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
    public void onPause() {
        super.onPause();
        // Closes any open row menu and stops running refresh or load-more indicators, so they do
        // not stay active while the fragment is paused.
        binding.dataRly.closeMenu();
        if (binding.refreshLayout.isRefreshing()) {
            binding.refreshLayout.finishRefresh();
        }
        if (binding.refreshLayout.isLoading()) {
            binding.refreshLayout.finishLoadMore();
        }
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_download_class;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    /**
     * Binds one course per row: cover image, name, two star ratings for recommendation and
     * difficulty, and a line built from the bar and comment counts.
     */
    class ClassAdapter extends BaseQuickAdapter<ClassRoomItemEntity, BaseViewHolder> {

        public ClassAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, ClassRoomItemEntity classRoomItemEntity) {

            ImageView image = holder.findView(R.id.cover);
            GlideHelper.INSTANCE.loadImage(image,classRoomItemEntity.getCover_path_url(),8);
            holder.setText(R.id.name,classRoomItemEntity.getName());
            StarView recommend = holder.findView(R.id.recommend);
            StarView hard = holder.findView(R.id.hard);
            recommend.setCount(classRoomItemEntity.getRecommend_level());
            hard.setCount(classRoomItemEntity.getDifficulty_level());
            // class_string_15 is formatted with the bar count first and the comment count second.
            holder.setText(R.id.titleTv, getString(R.string.class_string_15,classRoomItemEntity.getBar_num(),classRoomItemEntity.getComment_num()));
        }
    }

}

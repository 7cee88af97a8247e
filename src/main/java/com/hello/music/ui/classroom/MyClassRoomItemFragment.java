/*
 * Shows one of three class lists chosen by the type argument. Type 0 is the subscribed classes and
 * type 2 is the downloaded classes; any other type uses the history list. Server lists are fetched
 * in pages of 10, where refresh replaces the list and load-more appends to it. History entries are
 * unwrapped to the same ClassRoomItemEntity as the others, so one adapter shows every list. The
 * downloaded list is read once from the local database, and a long press opens a confirm dialog
 * that deletes the class, its chapter record and its cached video files.
 */
package com.hello.music.ui.classroom;

import android.app.Dialog;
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
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.hello.music.R;
import com.hello.music.app.MainApplication;
import com.hello.music.data.source.local.room.DataBase;
import com.hello.music.databinding.FragmentClassRoomItemLayoutBinding;
import com.hello.music.net.NetworkManager;
import com.hello.music.net.interfaces.OnRequestCallBack;
import com.hello.music.net.Apis;
import com.hello.music.ui.classroom.activity.ClassRoomDetailActivity;
import com.hello.music.ui.classroom.entity.ClassChapterEntity;
import com.hello.music.ui.classroom.entity.ClassRoomDataBase;
import com.hello.music.ui.classroom.entity.ClassRoomItemEntity;
import com.hello.music.ui.classroom.entity.HistoryClassEntity;
import com.hello.music.ui.widget.StarView;
import com.hello.music.utils.DialogUtils;
import com.hello.music.utils.FileUtil;
import com.hello.music.utils.GlideHelper;
import com.hello.music.utils.GsonUtils;
import com.hello.music.utils.ThreadManager;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.base.BaseViewModel;

public class MyClassRoomItemFragment extends BaseFragment<FragmentClassRoomItemLayoutBinding, BaseViewModel> {

    /**
     * 1-based page sent to the server; refresh resets it to 1 and load-more adds one before the
     * request.
     */
    int page = 1;
    int type;
    int musical_instrument;
    int curriculum_type_id;
    String key;

    public static MyClassRoomItemFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        MyClassRoomItemFragment fragment = new MyClassRoomItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initParam() {
        super.initParam();
        // Requires creation through newInstance, because getArguments() is otherwise null.
        type = getArguments().getInt("type", 0);
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_class_room_item_layout;
    }

    // data binding variable id
    @Override
    public int initVariableId() {
        return 3;
    }

    ClassAdapter classAdapter;

    @Override
    public void initView() {
        super.initView();
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clears the rows and resets to page 1 before reloading the first page.
                classAdapter.getData().clear();
                classAdapter.notifyDataSetChanged();
                page = 1;
                initClass(true);
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advances the page before the request, so the first load-more after a refresh
                // asks for page 2.
                page++;
                initClass(false);
            }
        });
        // Built before any loading starts, since every loading path and listener uses
        // classAdapter.
        classAdapter = new ClassAdapter(R.layout.item_class_layout);
        classAdapter.setEmptyView(R.layout.layout_empty_class);
        binding.dataRly.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.dataRly.setAdapter(classAdapter);
        classAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                ClassRoomDetailActivity.startActivity(getContext(), classAdapter.getData().get(position));
            }
        });
        // For type 0, autoRefresh triggers onRefresh. The else branch further down also runs
        // initClass(true) for it, because that branch covers every type other than 2.
        if (type == 0) {//我订阅的课程
            binding.refreshLayout.autoRefresh();
        }
        if (type == 2) {// 下载的课程
            // The downloaded list turns pull-to-refresh and load-more off and is read only once,
            // from page 1 of the local query.
            binding.refreshLayout.setEnableRefresh(false);
            binding.refreshLayout.setEnableLoadMore(false);
            Observable.create((ObservableEmitter<List<ClassRoomDataBase>> emitter) -> {
                List<ClassRoomDataBase> list = DataBase.getInstance(MainApplication.getInstance()).getClassDao().queryAllDownloadClass(1);
                emitter.onNext(list);
                emitter.onComplete();
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<List<ClassRoomDataBase>>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {

                        }

                        @Override
                        public void onNext(@NonNull List<ClassRoomDataBase> list) {
                            List<ClassRoomItemEntity> result = new ArrayList<>();
                            for (int i = 0; i < list.size(); i++) {
                                // Each stored row's data column is the class JSON saved by
                                // DownloadService, decoded back into ClassRoomItemEntity.
                                result.add(GsonUtils.jsonToBean(list.get(i).getData(), ClassRoomItemEntity.class));
                            }
                            classAdapter.setNewInstance(result);
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
            // A long press on a downloaded class opens a dialog_delete_music confirm dialog; ok
            // deletes the class and cancel only dismisses.
            classAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                    View v = View.inflate(getContext(), R.layout.dialog_delete_music, null);
                    Dialog dialog = DialogUtils.createDialog(getContext(), v);
                    dialog.show();
                    v.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The item is looked up when ok is pressed, using the position
                            // captured at the long press.
                            ClassRoomItemEntity item = classAdapter.getItem(position);
                            ThreadManager.getInstance().execute(new Runnable() {
                                @Override
                                public void run() {
                                    // Same order as in DownloadClassFragment: class row first,
                                    // then the chapter JSON is read for the file names, and the
                                    // chapter row is deleted last.
                                    DataBase.getInstance(getContext()).getClassDao().deleteClass(item.getId());
                                    String data = DataBase.getInstance(getContext()).getClassChapterDao().queryClassChapter(item.getId()).getData();
                                    ClassChapterEntity entity = GsonUtils.jsonToBean(data, ClassChapterEntity.class);
                                    for (int j = 0; j < entity.getData().size(); j++) {

                                        for (int i = 0; i < entity.getData().size(); i++) {

                                            for (int k = 0; k < entity.getData().get(i).getBarList().size(); k++) {
                                                String downloadPath = entity.getData().get(i).getBarList().get(k).getVideoPathUrl();
                                                try {
                                                    // Keeps the text after the last '/', so
                                                    // ".../clip/b2.mp4" becomes "b2.mp4". Each file is
                                                    // wrapped in its own try, so one failure does not
                                                    // stop the loop.
                                                    String trim1 = downloadPath.substring(downloadPath.lastIndexOf("/") + 1);
                                                    FileUtil.deleteFile(getContext(), trim1);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }
                                    }
                                    DataBase.getInstance(getContext()).getClassChapterDao().deleteClass(item.getId());
                                }
                            });
                            dialog.dismiss();
                            // The dialog is closed and the row removed on the main thread, without
                            // waiting for the background deletion.
                            classAdapter.removeAt(position);
                        }
                    });
                    v.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                    // Returning true reports the long press as consumed.
                    return true;
                }
            });
        } else {
            initClass(true);
        }
    }

    /**
     * Fetches one page of the server list for the current type and page. isRefresh chooses between
     * replacing and appending, and which indicator to finish.
     */
    private void initClass(boolean isRefresh) {
        HashMap<String, String> map = new HashMap<>();
        String url;
        // Type 0 asks for the subscribed list, and every other type asks for the history list.
        if (type == 0) {//我订阅的
            url = Apis.serverHead + "/api/client/user/my_curriculum/list";
        } else {
            url = Apis.serverHead + "/api/client/user/my_curriculum/history_list";
        }
        map.put("page", String.valueOf(page));
        // Pages hold 10 items, so page 3 asks for items 21 to 30.
        map.put("limit", "10");
        NetworkManager.INSTANCE.get(url, map, new OnRequestCallBack() {
            @Override
            public void onOk(String result) {
                // The class array sits under the response's "data" field.
                String data = GsonUtils.getStringFromJSON(result, "data");
                List<ClassRoomItemEntity> list = new ArrayList<>();
                // History entries wrap the class in curriculum_info and are unwrapped so the
                // adapter gets plain ClassRoomItemEntity objects.
                if (type == 1) {
                    List<HistoryClassEntity> historyClassEntities = GsonUtils.jsonToBeanList(data, new TypeToken<List<HistoryClassEntity>>() {
                    }.getType());
                    for (int i = 0; i < historyClassEntities.size(); i++) {
                        list.add(historyClassEntities.get(i).getCurriculum_info());
                    }
                } else {
                    list = GsonUtils.jsonToBeanList(data, new TypeToken<List<ClassRoomItemEntity>>() {
                    }.getType());
                }
                // A refresh ends the refresh indicator and replaces the list, while a load-more
                // appends and ends the load-more indicator.
                if (isRefresh) {
                    binding.refreshLayout.finishRefresh();
                    classAdapter.setNewInstance(list);
                } else {
                    classAdapter.addData(list);
                    binding.refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(int code, String message) {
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

    /**
     * Binds each class to an item_class_layout row with the cover, the name, two star ratings, and
     * a title made from class_string_15 with the bar and comment counts.
     */
    class ClassAdapter extends BaseQuickAdapter<ClassRoomItemEntity, BaseViewHolder> {

        public ClassAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, ClassRoomItemEntity item) {
            ImageView iv = holder.findView(R.id.cover);
            GlideHelper.INSTANCE.loadImage(iv, item.getCover_path_url(), 8);
            holder.setText(R.id.name, item.getName());
            StarView recommend = holder.findView(R.id.recommend);
            recommend.setCount(item.getRecommend_level());
            StarView hard = holder.findView(R.id.hard);
            hard.setCount(item.getDifficulty_level());
            holder.setText(R.id.titleTv, getString(R.string.class_string_15, item.getBar_num(), item.getComment_num()));
        }
    }
}

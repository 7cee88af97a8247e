/*
 * Shows the classes saved on the device, read page by page from the local Room database, and lets
 * the user open or delete each one. Each stored row holds a class as JSON, which is decoded into
 * ClassRoomItemEntity before it reaches the adapter. Pull-to-refresh sets the page back to 1 and
 * replaces the list. Load-more moves to the next page and appends it. A delete removes the class
 * row, the cached video files and the chapter row on a background thread, and removes the list row
 * at once. The current query subscription is disposed when it completes, when it fails, or when
 * the fragment pauses.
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
import com.hello.music.R;
import com.hello.music.app.MainApplication;
import com.hello.music.data.source.local.room.DataBase;
import com.hello.music.databinding.FragmentDownloadClassBinding;
import com.hello.music.ui.classroom.activity.ClassRoomDetailActivity;
import com.hello.music.ui.classroom.entity.ClassChapterEntity;
import com.hello.music.ui.classroom.entity.ClassRoomDataBase;
import com.hello.music.ui.classroom.entity.ClassRoomItemEntity;
import com.hello.music.ui.widget.StarView;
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
import java.util.List;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * Host fragment for the downloaded-class list; the binding supplies refreshLayout and the dataRly
 * list.
 */
public class DownloadClassFragment extends BaseFragment<FragmentDownloadClassBinding, BaseViewModel> {

    /**
     * 1-based page number passed to queryAllDownloadClass; refresh resets it to 1 and each
     * load-more adds one before querying.
     */
    int page = 1;
    /**
     * List kind taken from the arguments bundle in initParam; 0 when absent.
     */
    int type;
    int musical_instrument;
    int curriculum_type_id;
    String key;
    /**
     * Subscription of the latest page query, replaced by every new request so disposable() and
     * onPause can cancel it.
     */
    private Disposable disposable;

    /**
     * Keeps type in the arguments bundle so initParam can read it back when the fragment is
     * created again.
     */
    public static DownloadClassFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        DownloadClassFragment fragment = new DownloadClassFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initParam() {
        super.initParam();
        // Needs the fragment to be built through newInstance, because getArguments() is otherwise
        // null.
        type = getArguments().getInt("type", 0);
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_download_class;
    }

    // data binding variable id
    @Override
    public int initVariableId() {
        return 3;
    }

    /**
     * Created in initView; the refresh, load-more and click listeners all read it, so it must
     * exist before the first refresh fires.
     */
    ClassAdapter classAdapter;

    @Override
    public void initView() {
        super.initView();
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clears the old rows and resets to page 1 so the refresh starts again from the
                // first page.
                classAdapter.getData().clear();
                classAdapter.notifyDataSetChanged();
                page = 1;
                requestData(true);
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advances the page before querying, so after a refresh at page 1 the first
                // load-more asks for page 2.
                page++;
                requestData(false);
            }
        });
        // The adapter is set up before autoRefresh runs below, because onRefresh uses
        // classAdapter.
        classAdapter = new ClassAdapter(R.layout.item_download_class);
        classAdapter.setEmptyView(R.layout.layout_empty_class);
        binding.dataRly.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.dataRly.setAdapter(classAdapter);
        classAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                ClassRoomDetailActivity.startActivity(getContext(), classAdapter.getData().get(position));
            }
        });
        // Only views registered here send clicks to the child-click listener below.
        classAdapter.addChildClickViewIds(R.id.delete_view);
        classAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The item is read on the main thread before the background work, while the position
            // still points at it.
            ClassRoomItemEntity item = classAdapter.getItem(position);
            ThreadManager.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    // Deletes the class row first, then reads the chapter JSON to find the video
                    // files, and deletes the chapter row last because the file names come from it.
                    DataBase.getInstance(getContext()).getClassDao().deleteClass(item.getId());
                    String data = DataBase.getInstance(getContext()).getClassChapterDao().queryClassChapter(item.getId()).getData();
                    ClassChapterEntity entity = GsonUtils.jsonToBean(data, ClassChapterEntity.class);
                    for (int j = 0; j < entity.getData().size(); j++) {

                        for (int i = 0; i < entity.getData().size(); i++) {

                            for (int k = 0; k < entity.getData().get(i).getBarList().size(); k++) {
                                String downloadPath = entity.getData().get(i).getBarList().get(k).getVideoPathUrl();
                                try {
                                    // Keeps the text after the last '/', so ".../video/a1.mp4"
                                    // becomes "a1.mp4". A failure on one path is caught, so the
                                    // remaining files are still tried.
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
            // Removes the row on the main thread right away instead of waiting for the background
            // deletion.
            classAdapter.removeAt(position);
        });
        // Starts the first load through onRefresh, which loads page 1.
        binding.refreshLayout.autoRefresh();
    }

    /**
     * Runs the page query on the io scheduler and delivers it on the main thread. isRefresh
     * decides whether results replace or extend the list, and which indicator is finished.
     */
    private void requestData(boolean isRefresh) {
        Observable.create((ObservableEmitter<List<ClassRoomDataBase>> emitter) -> {
            List<ClassRoomDataBase> list = DataBase.getInstance(MainApplication.getInstance()).getClassDao().queryAllDownloadClass(page);
            emitter.onNext(list);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<ClassRoomDataBase>>() {
                    private Disposable own;

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        own = d;
                        disposable = d;
                    }

                    @Override
                    public void onNext(@NonNull List<ClassRoomDataBase> list) {
                        List<ClassRoomItemEntity> result = new ArrayList<>();
                        for (int i = 0; i < list.size(); i++) {
                            // Each row's data column holds the class JSON written by
                            // DownloadService.saveDownloadRecord.
                            result.add(GsonUtils.jsonToBean(list.get(i).getData(), ClassRoomItemEntity.class));
                        }
                        if (isRefresh) {
                            // setNewInstance replaces the adapter's list, while addData appends
                            // the page to it.
                            classAdapter.setNewInstance(result);
                        } else {
                            classAdapter.addData(result);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // The indicator is finished on error too, so the refresh layout leaves its
                        // loading state either way.
                        completeRefreshLayout(isRefresh);
                        if (disposable == own) {
                            disposable();
                        }
                    }

                    @Override
                    public void onComplete() {
                        completeRefreshLayout(isRefresh);
                        if (disposable == own) {
                            disposable();
                        }
                    }
                });
    }

    /**
     * The null and isDisposed checks mean extra calls after completion do nothing.
     */
    private void disposable() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * A refresh request ends the refresh indicator and a load-more request ends the load-more
     * indicator.
     */
    private void completeRefreshLayout(boolean isRefresh) {
        if (isRefresh) {
            binding.refreshLayout.finishRefresh();
        } else {
            binding.refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the list's open menu and stops any running indicator. It then disposes the
        // pending query so no result is delivered while paused.
        binding.dataRly.closeMenu();
        if (binding.refreshLayout.isRefreshing()) {
            binding.refreshLayout.finishRefresh();
        }
        if (binding.refreshLayout.isLoading()) {
            if (disposable != null && !disposable.isDisposed()) {
                page--;
            }
            binding.refreshLayout.finishLoadMore();
        }
        disposable();
    }

    /**
     * Binds each ClassRoomItemEntity to an item_download_class row.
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
            // Title text is class_string_15 formatted with the bar count and the comment count.
            holder.setText(R.id.titleTv, getString(R.string.class_string_15, item.getBar_num(), item.getComment_num()));
        }
    }
}

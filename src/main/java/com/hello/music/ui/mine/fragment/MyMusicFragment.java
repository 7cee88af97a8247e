/*
 * Shows one of the user's music lists, picked by the type argument. Type 1 reads downloaded tracks
 * from the local database on an IO thread; 0 loads the liked list, 2 the uploads and any other
 * value the history, all from the server. getData branches on type: the server path shares the
 * page counter with the refresh and load-more listeners and replaces or appends adapter data. The
 * local path loads once and offers long-press deletion of both the stored file and its database
 * row. Tapping a track opens MusicDetailActivity by id.
 */
package com.hello.music.ui.mine.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.google.gson.reflect.TypeToken;
import com.hello.music.R;
import com.hello.music.data.source.local.room.DataBase;
import com.hello.music.databinding.FragementMyMusicBinding;
import com.hello.music.net.NetworkManager;
import com.hello.music.net.interfaces.OnRequestCallBack;
import com.hello.music.net.Apis;
import com.hello.music.ui.main.activity.MusicDetailActivity;
import com.hello.music.ui.main.adapter.MusicAdapter;
import com.hello.music.ui.main.entity.MusicItemEntity;
import com.hello.music.ui.mine.entity.MyMusicEntity;
import com.hello.music.utils.DialogUtils;
import com.hello.music.utils.FileUtil;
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

public class MyMusicFragment extends BaseFragment<FragementMyMusicBinding, BaseViewModel> {
    /**
     * Built in initView before getData runs; both the network callback and the database observer
     * write into it.
     */
    MusicAdapter musicAdapter;
    /**
     * Server page number; for type 1 it never leaves 1, because refresh and load-more skip getData
     * there, so the database query always receives 1.
     */
    int page = 1;
    int type;

    public static MyMusicFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        MyMusicFragment fragment = new MyMusicFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragement_my_music;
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
        musicAdapter = new MusicAdapter(R.layout.item_music_layout);
        // Only the uploads list (type 2) switches the adapter into upload mode through setUpload.
        if(type==2){
            musicAdapter.setUpload(true);
        }
        binding.musicRly.setAdapter(musicAdapter);

        getData(true);

        musicAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Taps on items whose examine status is anything but 2 are ignored, so only items
                // with status 2 open the detail screen.
                if(musicAdapter.getItem(position).getExamine_status()!=2){
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("id", musicAdapter.getItem(position).getId());
                startActivity(MusicDetailActivity.class, bundle);
            }
        });

        musicAdapter.addItemChildClickListener(this);

        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The local downloads list has no paging, so both this gesture and pull-to-refresh
                // below just end their spinner instead of fetching again.
                if (type == 1) {
                    binding.refreshLayout.finishLoadMore();
                } else {
                    page++;
                    getData(false);
                }
            }
        });

        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (type == 1) {
                    binding.refreshLayout.finishRefresh();
                } else {
                    page = 1;
                    getData(true);
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();

    }

    private void getData(boolean isRefresh) {
        if (type == 1) {
            // Downloaded music comes from the local database
            Observable.create((ObservableEmitter<List<MusicItemEntity>> emitter) -> {
                // Runs on an IO scheduler because of the subscribeOn below, which keeps the
                // database query off the main thread; observeOn delivers the result to onNext on
                // the main thread.
                List<MusicItemEntity> musicItemEntities = DataBase.getInstance(getContext()).getMusicDao().queryAllDownloadMusic(page);
                emitter.onNext(musicItemEntities);
                emitter.onComplete();
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<List<MusicItemEntity>>() {
                        @Override
                        public void onSubscribe(Disposable d) {}

                        @Override
                        public void onNext(List<MusicItemEntity> musicItemEntities) {
                            // Replaces the adapter data outright, since this path always loads the
                            // full list.
                            musicAdapter.setNewInstance(musicItemEntities);
                        }

                        @Override
                        public void onError(Throwable e) { }

                        @Override
                        public void onComplete() { }
                    });

            // Registered inside getData, so it is attached only for type 1, on the single call
            // from initView.
            musicAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                    View inflate = View.inflate(getContext(), R.layout.dialog_delete_music, null);
                    Dialog dialog = DialogUtils.createDialog(getContext(), inflate);
                    dialog.show();
                    inflate.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MusicItemEntity item = musicAdapter.getItem(position);
                            // The stored file name is the part of the URL after the last slash; a
                            // URL ending in /songs/track.mp3 gives track.mp3, and with no slash
                            // lastIndexOf returns -1, so the whole string is used.
                            int index = item.getMusic_file_url().lastIndexOf("/");
                            String name = item.getMusic_file_url().substring(index + 1);
                            // The file is deleted on the click's main thread, while the database
                            // row is deleted on a ThreadManager worker, so the row delete may
                            // finish after the list has already updated.
                            FileUtil.deleteFile(getContext(), name);

                            ThreadManager.getInstance().execute(new Runnable() {
                                @Override
                                public void run() {
                                    DataBase.getInstance(getContext()).getMusicDao().deleteMusicItemEntity(item);
                                }
                            });
                            dialog.dismiss();
                            // position was captured when the long press opened the dialog; the row
                            // at that index is removed from the adapter at once, without waiting
                            // for the database delete.
                            musicAdapter.removeAt(position);
                        }
                    });
                    inflate.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    // Returning false reports the long press as not consumed.
                    return false;
                }
            });
        } else {
            String url = "";
            // Type 0 is the liked list and 2 the uploads; any other value reaching this branch
            // (type 1 never does) is the history list.
            if (type == 0) {
                url = Apis.my_music_like_list;
            } else if (type == 2) {
                url = Apis.my_music_upload_list;
            } else {
                url = Apis.my_music_history_list;
            }
            HashMap<String, String> paramsMap = new HashMap<>();
            paramsMap.put("page", "" + page);
            paramsMap.put("limit", "10");
            NetworkManager.INSTANCE.get(url, paramsMap, new OnRequestCallBack() {
                @Override
                public void onOk(String result) {
                    String data = GsonUtils.getStringFromJSON(result, "data");
                    List<MusicItemEntity> list = new ArrayList<>();
                    // Uploads arrive as plain music items, while the liked and history lists wrap
                    // each one in a MyMusicEntity; getMusic_info unwraps it so the adapter gets
                    // one element type.
                    if(type==2){
                        list = GsonUtils.jsonToBeanList(data, new TypeToken<List<MusicItemEntity>>() {
                        }.getType());
                    }else{
                        List<MyMusicEntity> list1 = GsonUtils.jsonToBeanList(data, new TypeToken<List<MyMusicEntity>>() {
                        }.getType());
                        for(int i=0;i<list1.size();i++){
                            list.add(list1.get(i).getMusic_info());
                        }
                    }
                    // No page-size check is made here, so load-more stays enabled however many
                    // items a page returns.
                    if (isRefresh) {
                        musicAdapter.setNewInstance(list);
                        binding.refreshLayout.finishRefresh();
                    } else {
                        // Appends to the adapter's backing list, then redraws all rows.
                        musicAdapter.getData().addAll(list);
                        musicAdapter.notifyDataSetChanged();
                        binding.refreshLayout.finishLoadMore();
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
    }
}

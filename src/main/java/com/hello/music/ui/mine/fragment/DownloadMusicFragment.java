/*
 * Shows one music list whose source is picked by the type argument: type 1 reads downloaded tracks
 * from the local database, and every other type pages through a server list (liked for 0, uploaded
 * for 2, history otherwise) ten items at a time. initView wires the adapter and the refresh and
 * load-more listeners, then getData fetches the page held in the shared page field and either
 * replaces or extends the adapter's list. The local list is not paged: its refresh and load-more
 * callbacks end at once. Tapping a row opens the detail screen only for items whose examine status
 * is 2.
 */
package com.hello.music.ui.mine.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.reflect.TypeToken;
import com.hello.music.R;
import com.hello.music.data.source.local.room.DataBase;
import com.hello.music.databinding.FragmentDownloadMusicBinding;
import com.hello.music.net.NetworkManager;
import com.hello.music.net.interfaces.OnRequestCallBack;
import com.hello.music.net.Apis;
import com.hello.music.ui.main.activity.MusicDetailActivity;
import com.hello.music.ui.main.adapter.MusicAdapter;
import com.hello.music.ui.main.entity.MusicItemEntity;
import com.hello.music.ui.mine.entity.MyMusicEntity;
import com.hello.music.utils.FileUtil;
import com.hello.music.utils.GsonUtils;
import com.hello.music.utils.ThreadManager;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.base.BaseViewModel;

public class DownloadMusicFragment extends BaseFragment<FragmentDownloadMusicBinding, BaseViewModel> {

    /**
     * Page sent to the server; refresh resets it to 1 and load-more adds 1 before fetching, so it
     * always names the page being requested.
     */
    int page = 1;
    int type;
    MusicAdapter musicAdapter;

    /**
     * Stores type in the arguments bundle so it survives fragment recreation; initView reads it
     * back, so the fragment must be built here or getArguments would be null.
     */
    public static DownloadMusicFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        DownloadMusicFragment downloadMusicFragment = new DownloadMusicFragment();
        downloadMusicFragment.setArguments(bundle);
        return downloadMusicFragment;
    }

    @Override
    public void initView() {
        super.initView();
        type = getArguments().getInt("type");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        binding.musicRly.setLayoutManager(linearLayoutManager);
        musicAdapter = new MusicAdapter(R.layout.item_download_music_layout);
        // Only the uploaded list (type 2) switches the adapter into upload mode.
        if (type == 2) {
            musicAdapter.setUpload(true);
        }
        binding.musicRly.setAdapter(musicAdapter);

        getData(true);

        musicAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Rows whose examine status is anything other than 2 ignore taps.
                if (musicAdapter.getItem(position).getExamine_status() != 2) return;
                Bundle bundle = new Bundle();
                bundle.putInt("id", musicAdapter.getItem(position).getId());
                startActivity(MusicDetailActivity.class, bundle);
            }
        });

        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The local list loads in one query, so load-more just stops the footer without
                // touching page.
                if (type == 1) {
                    binding.refreshLayout.finishLoadMore();
                    return;
                }
                page += 1;
                getData(false);
            }
        });

        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Same for pull-to-refresh on the local list: the spinner ends and nothing
                // reloads.
                if (type == 1) {
                    binding.refreshLayout.finishRefresh();
                    return;
                }
                page = 1;
                getData(true);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes any swiped-open row menu when the fragment pauses.
        binding.musicRly.closeMenu();
    }

    private void getData(boolean isRefresh) {
        if (type == 1) {
            // The query runs on an io thread and its result arrives on the main thread, where the
            // adapter may be touched; page is always 1 here because the local path never changes
            // it.
            Observable.create(new ObservableOnSubscribe<List<MusicItemEntity>>() {
                @Override
                public void subscribe(ObservableEmitter<List<MusicItemEntity>> emitter) throws Exception {
                    emitter.onNext(DataBase.getInstance(getContext()).getMusicDao().queryAllDownloadMusic(page));
                    emitter.onComplete();
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<List<MusicItemEntity>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(List<MusicItemEntity> list) {
                            musicAdapter.setNewInstance(list);
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
            // The delete callback is registered only on the local path, so swipe-delete here acts
            // on downloaded files.
            musicAdapter.addItemChildClickListener(DownloadMusicFragment.this, new MusicAdapter.ItemClickCallback() {
                @Override
                public void onDelete(int pos) {
                    MusicItemEntity musicItemEntity = musicAdapter.getItem(pos);
                    // File name is the text after the last slash: for .../files/song.mp3
                    // lastIndexOf returns the slash index and substring yields song.mp3; with no
                    // slash the index is -1 and the whole URL is used.
                    int lastIndex = musicItemEntity.getMusic_file_url().lastIndexOf("/");
                    String fileName = musicItemEntity.getMusic_file_url().substring(lastIndex + 1);

                    FileUtil.deleteFile(getContext(), fileName);
                    // The database delete runs on a worker thread while the file delete and
                    // adapter removal happen at once, so the row disappears without waiting for
                    // the database.
                    ThreadManager.getInstance().execute(new Runnable() {
                        @Override
                        public void run() {
                            DataBase.getInstance(getContext()).getMusicDao().deleteMusicItemEntity(musicItemEntity);
                        }
                    });
                    musicAdapter.removeAt(pos);
                }
            });
        } else {
            String url;
            if (type == 0) {//我的歌单喜欢的音乐
                url = Apis.my_music_like_list;
            } else if (type == 2) {//我的歌单上传的音乐
                url = Apis.my_music_upload_list;
            } else {//播放历史
                url = Apis.my_music_history_list;
            }

            HashMap<String, String> params = new HashMap<>();
            params.put("page", page + "");
            params.put("limit", "10");
            NetworkManager.INSTANCE.get(url, params, new OnRequestCallBack() {
                @Override
                public void onOk(String data) {
                    String strData = GsonUtils.getStringFromJSON(data, "data");
                    List<MusicItemEntity> musics = new ArrayList<>();
                    // The upload list returns tracks directly, while the liked and history lists
                    // wrap each track, so those are unwrapped through getMusic_info into the same
                    // list.
                    if (type == 2) {
                        musics = GsonUtils.jsonToBeanList(strData, new TypeToken<List<MusicItemEntity>>() {
                        }.getType());
                    } else {
                        List<MyMusicEntity> list = GsonUtils.jsonToBeanList(strData, new TypeToken<List<MyMusicEntity>>() {
                        }.getType());
                        for (int i = 0; i < list.size(); i++) {
                            musics.add(list.get(i).getMusic_info());
                        }
                    }
                    // A refresh replaces the adapter list and ends the refresh spinner; a
                    // load-more appends to the adapter's current list, redraws it all and ends the
                    // load-more footer.
                    if (isRefresh) {
                        musicAdapter.setNewInstance(musics);
                        binding.refreshLayout.finishRefresh();
                    } else {
                        musicAdapter.getData().addAll(musics);
                        musicAdapter.notifyDataSetChanged();
                        binding.refreshLayout.finishLoadMore();
                    }
                }

                @Override
                public void onError(int code, String msg) {
                    if (isRefresh) {
                        binding.refreshLayout.finishRefresh();
                    } else {
                        page -= 1;
                        binding.refreshLayout.finishLoadMore();
                    }
                }
            });
        }
    }

    @Override
    public void initData() {
        super.initData();

    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_download_music;
    }

    @Override
    public int initVariableId() {
        return 3;
    }
}

/*
 * Lists the user's play history from the server ten items per page, with pull-to-refresh,
 * load-more and swipe-to-delete. The page field is shared by every path: refresh and a successful
 * delete reset it to 1 and reload through getData(true), which replaces the list, while load-more
 * bumps it and calls getData(false), which appends. Deleting posts the track id to the server
 * under a loading dialog and rebuilds the list from the first page instead of removing the row
 * locally. Rows open the detail screen only when their examine status is 2.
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
import com.hello.music.databinding.FragmentDownloadMusicBinding;
import com.hello.music.net.NetworkManager;
import com.hello.music.net.interfaces.OnRequestCallBack;
import com.hello.music.net.Apis;
import com.hello.music.ui.main.activity.MusicDetailActivity;
import com.hello.music.ui.main.adapter.MusicAdapter;
import com.hello.music.ui.main.entity.MusicItemEntity;
import com.hello.music.ui.mine.entity.MyMusicEntity;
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

public class MusicHistoryFragment extends BaseFragment<FragmentDownloadMusicBinding, BaseViewModel> {

    /**
     * Holds the last requested page; load-more increments it before fetching, so after two
     * load-mores it is 3.
     */
    int page = 1;
    MusicAdapter musicAdapter;

    public static MusicHistoryFragment newInstance() {
        return new MusicHistoryFragment();
    }

    @Override
    public void initView() {
        super.initView();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        binding.musicRly.setLayoutManager(linearLayoutManager);
        musicAdapter = new MusicAdapter(R.layout.item_download_music_layout);
        binding.musicRly.setAdapter(musicAdapter);
        getData(true);

        musicAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Taps on rows whose examine status is not 2 are ignored.
                if (musicAdapter.getItem(position).getExamine_status() != 2) return;
                Bundle bundle = new Bundle();
                bundle.putInt("id", musicAdapter.getItem(position).getId());
                startActivity(MusicDetailActivity.class, bundle);
            }
        });

        musicAdapter.addItemChildClickListener(MusicHistoryFragment.this, new MusicAdapter.ItemClickCallback() {
            @Override
            public void onDelete(int pos) {
                // The swipe menu is closed before the request so the row is not left open while
                // the list reloads.
                binding.musicRly.closeMenu();
                MusicItemEntity musicItemEntity = musicAdapter.getItem(pos);
                // A null item sends no request.
                if (musicItemEntity != null)
                    requestDelete(musicItemEntity);
            }
        });

        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page += 1;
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
    }

    private void requestDelete(MusicItemEntity musicItemEntity) {
        // The loading dialog is dismissed on both success and error, so it never stays up after
        // the request ends.
        showDialog(getString(R.string.string_dialog_loading));
        HashMap<String, String> params = new HashMap<>();
        params.put("music_id", String.valueOf(musicItemEntity.getId()));
        String url = Apis.deleteMusicHistory;
        NetworkManager.INSTANCE.post(url, params, new OnRequestCallBack() {
            @Override
            public void onOk(String data) {
                dismissDialog();
                // On success the list is reloaded from page 1 rather than removing one row, so the
                // screen matches the server after the delete.
                page = 1;
                getData(true);
            }

            @Override
            public void onError(int code, String msg) {
                dismissDialog();
                // On failure the list is unchanged and the server's message is shown.
                ToastUtils.showShort(msg);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.musicRly.closeMenu();
    }

    private void getData(boolean isRefresh) {
        // Both values go as strings: page 2 sends page=2 with limit=10.
        HashMap<String, String> params = new HashMap<>();
        params.put("page", page + "");
        params.put("limit", "10");

        String url = Apis.my_music_history_list;
        NetworkManager.INSTANCE.get(url, params, new OnRequestCallBack() {
            @Override
            public void onOk(String data) {
                // Each entry in the data array wraps its track, so the tracks are unwrapped
                // through getMusic_info before they reach the adapter.
                String strData = GsonUtils.getStringFromJSON(data, "data");
                List<MusicItemEntity> musics = new ArrayList<>();

                List<MyMusicEntity> list = GsonUtils.jsonToBeanList(strData, new TypeToken<List<MyMusicEntity>>() {
                }.getType());
                for (int i = 0; i < list.size(); i++) {
                    musics.add(list.get(i).getMusic_info());
                }

                // Refresh swaps in the new list and ends the refresh spinner; load-more appends to
                // the adapter's current data, redraws the whole list and ends the load-more
                // footer.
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
                ToastUtils.showShort(msg);
                if (isRefresh) {
                    binding.refreshLayout.finishRefresh();
                } else {
                    page -= 1;
                    binding.refreshLayout.finishLoadMore();
                }
            }
        });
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

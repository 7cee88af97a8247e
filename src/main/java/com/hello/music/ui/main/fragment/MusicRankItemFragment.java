/*
 * Shows a ranking for one music item. newInstance stores music_id and type as arguments, and
 * initData reads them back, sets up the list, and requests the ranking with both values as query
 * parameters. When the response arrives, the parsed entries are split: the first three fill the
 * three podium avatar, count and name views, and every later entry gets a position number and goes
 * to RankAdapter. RankAdapter's convert then fills one list row per entry.
 */
package com.hello.music.ui.main.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.hello.music.R;
import com.hello.music.databinding.FragmentRankItemLayoutBinding;
import com.hello.music.net.NetworkManager;
import com.hello.music.net.interfaces.OnRequestCallBack;
import com.hello.music.net.Apis;
import com.hello.music.ui.main.entity.RankEntity;
import com.hello.music.utils.GlideHelper;
import com.hello.music.utils.GsonUtils;
import com.hello.music.utils.UIUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.base.BaseViewModel;

public class MusicRankItemFragment extends BaseFragment<FragmentRankItemLayoutBinding, BaseViewModel> {
    RankAdapter rankAdapter;
    private int type = 1;

    private int music_id = 0;

    /**
     * Stores both values under the same keys that initData reads back, so the fragment is meant to
     * be created here rather than with the bare constructor.
     */
    public static MusicRankItemFragment newInstance(int music_id, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("music_id", music_id);
        MusicRankItemFragment musicRankItemFragment = new MusicRankItemFragment();
        musicRankItemFragment.setArguments(bundle);
        return musicRankItemFragment;
    }

    @Override
    public void initData() {
        super.initData();
        // getArguments is dereferenced directly, so these lines rely on the bundle set by
        // newInstance.
        type = getArguments().getInt("type");
        music_id = getArguments().getInt("music_id");

        binding.rankRly.setLayoutManager(new LinearLayoutManager(getContext()));
        // Adds 10dp of space below every row, the last one included, converted to pixels for the
        // current screen density on each layout pass.
        binding.rankRly.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = UIUtil.dp2px(getContext(), 10.0f);
            }
        });
        rankAdapter = new RankAdapter(R.layout.item_rank_layout);
        binding.rankRly.setAdapter(rankAdapter);

        HashMap<String, String> map = new HashMap<>();
        map.put("music_id", String.valueOf(music_id));
        map.put("type", String.valueOf(type));
        // Sends music_id and type as string query values; the views are filled only inside the
        // callback, once the response comes back.
        NetworkManager.INSTANCE.get(Apis.music_ranking_list, map, new OnRequestCallBack() {
            @Override
            public void onOk(String data) {
                // The whole response body is parsed as a JSON array of RankEntity. A null or empty
                // result returns early, so the podium and list keep whatever they already showed.
                List<RankEntity> rankEntities = GsonUtils.jsonToBeanList(data, new TypeToken<List<RankEntity>>() {
                }.getType());
                if (rankEntities == null || rankEntities.isEmpty()) return;
                List<RankEntity> rank = new ArrayList<>();
                // The first three entries fill the podium views, the rest go to the list
                for (int i = 0; i < rankEntities.size(); i++) {
                    RankEntity rankEntity = rankEntities.get(i);
                    if (i == 0) {
                        GlideHelper.INSTANCE.loadCircleImage(binding.avatar1, rankEntity.getHead_portrait_url());
                        binding.rank1Tv.setCenterString(String.valueOf(rankEntity.getNum()));
                        binding.rank1Name.setText(rankEntity.getNick_name());
                    } else if (i == 1) {
                        GlideHelper.INSTANCE.loadCircleImage(binding.avatar2, rankEntity.getHead_portrait_url());
                        binding.rank2Tv.setCenterString(String.valueOf(rankEntity.getNum()));
                        binding.rank2Name.setText(rankEntity.getNick_name());
                    } else if (i == 2) {
                        GlideHelper.INSTANCE.loadCircleImage(binding.avatar3, rankEntity.getHead_portrait_url());
                        binding.rank3Tv.setCenterString(String.valueOf(rankEntity.getNum()));
                        binding.rank3Name.setText(rankEntity.getNick_name());
                    } else {
                        // Entries past the podium get their 1-based position. For example, index 3
                        // becomes rank 4, which convert prints as 04.
                        rankEntity.setRank(i + 1);
                        rank.add(rankEntity);
                    }
                }
                // Replaces the adapter data with only the entries from rank 4 on; with three or
                // fewer entries the list is set empty.
                rankAdapter.setNewInstance(rank);
            }

            @Override
            public void onError(int code, String message) {

            }
        });
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_rank_item_layout;
    }

    @Override
    public int initVariableId() {
        return 3;
    }


    /**
     * Binds one row per RankEntity in the list below the podium, reading the rank that the
     * callback assigned.
     */
    class RankAdapter extends BaseQuickAdapter<RankEntity, BaseViewHolder> {
        public RankAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, RankEntity rank) {
            // %02d pads to at least two digits, so rank 4 reads 04, rank 12 stays 12 and rank 100
            // prints in full.
            holder.setText(R.id.rank, String.format("%02d", rank.getRank()));
            holder.setText(R.id.name, rank.getNick_name());
            holder.setText(R.id.practice, String.valueOf(rank.getNum()));
            ImageView avatar = holder.getView(R.id.avatar);
            GlideHelper.INSTANCE.loadCircleImage(avatar, rank.getHead_portrait_url());
        }
    }
}

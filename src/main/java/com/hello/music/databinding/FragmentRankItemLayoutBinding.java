/*
 * Declares the typed view references for a ranking item layout with three fixed places and a list,
 * plus the static entry points that inflate that layout or attach to it. Every inflate and bind
 * overload ends in one of two ViewDataBinding calls with R.layout.fragment_rank_item_layout, so
 * the concrete subclass registered for that layout id is what gets built. Callers then use the
 * public final fields directly. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.hello.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.SuperTextView;
import com.hello.music.R;

public abstract class FragmentRankItemLayoutBinding extends ViewDataBinding {
    /**
     * Each place n has the same group of views: avatarN, the rankN container, rankNName,
     * rankNPracticeLayout and rankNTv.
     */
    @NonNull
    public final ImageView avatar1;
    @NonNull
    public final ImageView avatar2;
    @NonNull
    public final ImageView avatar3;
    @NonNull
    public final RelativeLayout rank1;
    @NonNull
    public final TextView rank1Name;
    @NonNull
    public final RelativeLayout rank1PracticeLayout;
    @NonNull
    public final SuperTextView rank1Tv;
    @NonNull
    public final RelativeLayout rank2;
    @NonNull
    public final TextView rank2Name;
    @NonNull
    public final RelativeLayout rank2PracticeLayout;
    @NonNull
    public final SuperTextView rank2Tv;
    @NonNull
    public final RelativeLayout rank3;
    @NonNull
    public final TextView rank3Name;
    @NonNull
    public final RelativeLayout rank3PracticeLayout;
    @NonNull
    public final SuperTextView rank3Tv;
    @NonNull
    public final RecyclerView rankRly;

    /**
     * The fields are final and set only here, so every reference is fixed once the subclass passes
     * in the views it found. The subclass must pass its slots in this parameter order.
     */
    protected FragmentRankItemLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView avatar1, ImageView avatar2, ImageView avatar3,
        RelativeLayout rank1, TextView rank1Name, RelativeLayout rank1PracticeLayout,
        SuperTextView rank1Tv, RelativeLayout rank2, TextView rank2Name,
        RelativeLayout rank2PracticeLayout, SuperTextView rank2Tv, RelativeLayout rank3,
        TextView rank3Name, RelativeLayout rank3PracticeLayout, SuperTextView rank3Tv,
        RecyclerView rankRly) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar1 = avatar1;
        this.avatar2 = avatar2;
        this.avatar3 = avatar3;
        this.rank1 = rank1;
        this.rank1Name = rank1Name;
        this.rank1PracticeLayout = rank1PracticeLayout;
        this.rank1Tv = rank1Tv;
        this.rank2 = rank2;
        this.rank2Name = rank2Name;
        this.rank2PracticeLayout = rank2PracticeLayout;
        this.rank2Tv = rank2Tv;
        this.rank3 = rank3;
        this.rank3Name = rank3Name;
        this.rank3PracticeLayout = rank3PracticeLayout;
        this.rank3Tv = rank3Tv;
        this.rankRly = rankRly;
    }

    @NonNull
    public static FragmentRankItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentRankItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentRankItemLayoutBinding>inflateInternal(inflater, R.layout.fragment_rank_item_layout, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentRankItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentRankItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentRankItemLayoutBinding>inflateInternal(inflater, R.layout.fragment_rank_item_layout, null, false, component);
    }
    @NonNull
    public static FragmentRankItemLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentRankItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentRankItemLayoutBinding)bind(component, view, R.layout.fragment_rank_item_layout);
    }
}

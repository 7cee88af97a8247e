/*
 * Exposes the list and refresh container of the music search layout as typed fields, and gives
 * static inflate and bind entry points for fragment_search_music. Each overload ends in
 * ViewDataBinding.inflateInternal or bind with that layout id. The overloads without a component
 * use DataBindingUtil.getDefaultComponent().
 */
package com.hello.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hello.music.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentSearchMusicBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView data;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Takes data before refreshLayout; the subclass passes its slots in this order, not in slot
     * order.
     */
    protected FragmentSearchMusicBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RecyclerView data, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.data = data;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    public static FragmentSearchMusicBinding inflate(@NonNull LayoutInflater inflater,
        @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSearchMusicBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentSearchMusicBinding>inflateInternal(inflater, R.layout.fragment_search_music, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentSearchMusicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSearchMusicBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<FragmentSearchMusicBinding>inflateInternal(inflater, R.layout.fragment_search_music, null, false, component);
    }
    @NonNull
    public static FragmentSearchMusicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSearchMusicBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (FragmentSearchMusicBinding)bind(component, view, R.layout.fragment_search_music);
    }
}

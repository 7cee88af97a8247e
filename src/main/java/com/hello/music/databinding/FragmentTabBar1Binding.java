/*
 * Declares the typed views of a top tab bar layout, including a TabLayout and a ViewPager2, plus
 * one bindable slot for a BaseViewModel. The concrete subclass supplies the views through the
 * constructor and implements setViewModel; getViewModel only reads the protected field back. The
 * static inflate and bind overloads all resolve fragment_tab_bar_1 through ViewDataBinding, using
 * DataBindingUtil.getDefaultComponent() when no component is passed.
 */
package com.hello.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.hello.music.R;

import me.goldze.mvvmhabit.base.BaseViewModel;

public abstract class FragmentTabBar1Binding extends ViewDataBinding {
    @NonNull
    public final TextView changeType;
    @NonNull
    public final ImageView message;
    @NonNull
    public final ImageView redPoint;
    @NonNull
    public final TextView search;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ImageView topBg;
    @NonNull
    public final ViewPager2 viewPage;

    @Bindable
    protected BaseViewModel mViewModel;

    /**
     * The subclass passes its cast slots in parameter order, not slot order: changeType comes
     * first even though it sits in slot 2.
     */
    protected FragmentTabBar1Binding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView changeType, ImageView message, ImageView redPoint, TextView search,
        TabLayout tabLayout, ImageView topBg, ViewPager2 viewPage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.changeType = changeType;
        this.message = message;
        this.redPoint = redPoint;
        this.search = search;
        this.tabLayout = tabLayout;
        this.topBg = topBg;
        this.viewPage = viewPage;
    }

    /**
     * Implemented by the subclass; setVariable with the view model id also routes here.
     */
    public abstract void setViewModel(@Nullable BaseViewModel viewModel);
    @Nullable
    public BaseViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentTabBar1Binding inflate(@NonNull LayoutInflater inflater,
        @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTabBar1Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentTabBar1Binding>inflateInternal(inflater, R.layout.fragment_tab_bar_1, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentTabBar1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTabBar1Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<FragmentTabBar1Binding>inflateInternal(inflater, R.layout.fragment_tab_bar_1, null, false, component);
    }
    @NonNull
    public static FragmentTabBar1Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTabBar1Binding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentTabBar1Binding)bind(component, view, R.layout.fragment_tab_bar_1);
    }
}

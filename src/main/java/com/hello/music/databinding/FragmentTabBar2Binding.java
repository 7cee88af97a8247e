/*
 * Declares the typed views of a second tab bar layout, like the first but without the message icon
 * and the red point, plus a bindable BaseViewModel slot. A concrete subclass supplies the five
 * views and implements setViewModel; getViewModel reads the protected field back. All static
 * inflate and bind overloads resolve fragment_tab_bar_2 through ViewDataBinding, using
 * DataBindingUtil.getDefaultComponent() when no component is given.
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

public abstract class FragmentTabBar2Binding extends ViewDataBinding {
    @NonNull
    public final TextView changeType;
    @NonNull
    public final TextView search;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ImageView topBg;
    @NonNull
    public final ViewPager2 viewPage;

    /**
     * Protected so the subclass's setter can assign it; it stays null until set.
     */
    @Bindable
    protected BaseViewModel mViewModel;

    protected FragmentTabBar2Binding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView changeType, TextView search, TabLayout tabLayout, ImageView topBg,
        ViewPager2 viewPage) {
        // _localFieldCount is the number of observable fields the subclass tracks and is passed
        // straight to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.changeType = changeType;
        this.search = search;
        this.tabLayout = tabLayout;
        this.topBg = topBg;
        this.viewPage = viewPage;
    }

    public abstract void setViewModel(@Nullable BaseViewModel viewModel);
    @Nullable
    public BaseViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentTabBar2Binding inflate(@NonNull LayoutInflater inflater,
        @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTabBar2Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentTabBar2Binding>inflateInternal(inflater, R.layout.fragment_tab_bar_2, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentTabBar2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTabBar2Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<FragmentTabBar2Binding>inflateInternal(inflater, R.layout.fragment_tab_bar_2, null, false, component);
    }
    @NonNull
    public static FragmentTabBar2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTabBar2Binding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentTabBar2Binding)bind(component, view, R.layout.fragment_tab_bar_2);
    }
}

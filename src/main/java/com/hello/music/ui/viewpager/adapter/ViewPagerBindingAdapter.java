/*
 * Pager adapter of the view pager template, binding each page's item view model to item_viewpager.
 */
package com.hello.music.ui.viewpager.adapter;

import com.hello.music.ui.viewpager.vm.ViewPagerItemViewModel;

import me.tatarka.bindingcollectionadapter2.BindingViewPagerAdapter;

public class ViewPagerBindingAdapter extends BindingViewPagerAdapter<ViewPagerItemViewModel> {
}

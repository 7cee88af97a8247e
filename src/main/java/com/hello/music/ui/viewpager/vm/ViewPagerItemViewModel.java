/*
 * One page of the view pager template; its text is also the page's title.
 */
package com.hello.music.ui.viewpager.vm;

import me.goldze.mvvmhabit.base.ItemViewModel;

public class ViewPagerItemViewModel extends ItemViewModel<ViewPagerViewModel> {
    public String text;

    public ViewPagerItemViewModel(ViewPagerViewModel viewModel, String text) {
        super(viewModel);
        this.text = text;
    }
}

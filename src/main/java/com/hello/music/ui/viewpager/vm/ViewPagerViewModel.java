/*
 * Backs the view pager template (fragment_viewpager): its pages, their layout and titles.
 */
package com.hello.music.ui.viewpager.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.hello.music.BR;
import com.hello.music.R;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.tatarka.bindingcollectionadapter2.BindingViewPagerAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class ViewPagerViewModel extends BaseViewModel {
    /**
     * Pages are added from outside; observable, so the pager adapter sees changes as they happen.
     */
    public ObservableList<ViewPagerItemViewModel> items = new ObservableArrayList<>();
    /**
     * Every page is inflated from item_viewpager, with its item view model bound to the variable
     * viewModel.
     */
    public ItemBinding<ViewPagerItemViewModel> itemBinding = ItemBinding.of(BR.viewModel, R.layout.item_viewpager);
    /**
     * The title is the page's own text; the position argument is ignored, so two pages with the
     * same text show the same title.
     */
    public final BindingViewPagerAdapter.PageTitles<ViewPagerItemViewModel> pageTitles = (position, item) -> item.text;
    // Nothing in the template follows the selected page.
    public BindingCommand<Integer> onPageSelectedCommand;

    /**
     * Only passes the application on; pages, binding and titles are set up by the field
     * initialisers.
     */
    public ViewPagerViewModel(@NonNull Application application) {
        super(application);
    }
}

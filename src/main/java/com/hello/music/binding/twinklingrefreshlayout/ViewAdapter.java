/*
 * Binding adapter of TwinklingRefreshLayout: a pull runs the refresh or load-more command; with
 * no command the layout closes at once.
 */
package com.hello.music.binding.twinklingrefreshlayout;

import androidx.databinding.BindingAdapter;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class ViewAdapter {
    /**
     * requireAll = false lets the adapter run when a layout sets only one of the attributes; the
     * other command then arrives as null.
     */
    @BindingAdapter(value = {"onRefreshCommand", "onLoadMoreCommand"}, requireAll = false)
    public static void onRefreshAndLoadMoreCommand(TwinklingRefreshLayout layout, final BindingCommand onRefreshCommand,
            final BindingCommand onLoadMoreCommand) {
        // Each call installs a new listener that replaces the earlier one and captures the
        // commands of this binding pass.
        layout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // With no command the layout is closed at once; with one it stays open, and
                // closing it is left to whatever the command sets off.
                if (onRefreshCommand == null) {
                    refreshLayout.finishRefreshing();
                } else {
                    onRefreshCommand.execute();
                }
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                if (onLoadMoreCommand == null) {
                    refreshLayout.finishLoadmore();
                } else {
                    onLoadMoreCommand.execute();
                }
            }
        });
    }
}

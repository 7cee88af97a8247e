/*
 * View model type of the layout_toolbar include; the form template hands its own instance on.
 */
package com.hello.music.ui.base.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import me.goldze.mvvmhabit.base.BaseModel;
import me.goldze.mvvmhabit.base.BaseViewModel;

public class ToolbarViewModel<M extends BaseModel> extends BaseViewModel<M> {
    public ToolbarViewModel(@NonNull Application application) {
        super(application);
    }
}

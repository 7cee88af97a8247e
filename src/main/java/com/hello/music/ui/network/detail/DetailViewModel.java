/*
 * Holds the item that DetailFragment shows.
 */
package com.hello.music.ui.network.detail;

import android.app.Application;

import androidx.annotation.NonNull;

import com.hello.music.entity.DemoEntity;

import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * Only stores the item; the fragment reads the public field directly.
 */
public class DetailViewModel extends BaseViewModel {
    /**
     * Null until setDemoEntity runs, so a binding that reads it earlier sees null.
     */
    public DemoEntity.ItemsEntity entity;

    public DetailViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Replaces the item outright; nothing is refreshed.
     */
    public void setDemoEntity(DemoEntity.ItemsEntity entity) {
        this.entity = entity;
    }
}

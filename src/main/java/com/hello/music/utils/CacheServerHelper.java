/*
 * Holds one lazily created HttpProxyCacheServer for the whole app, storing cached files in the
 * music cache directory from FileUtil. Callers reach it through getInstance(context).getProxy().
 */
package com.hello.music.utils;

import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;

public class CacheServerHelper {
    private static CacheServerHelper instance;
    private HttpProxyCacheServer proxy;

    /**
     * Keeps the application context, and ignores the context argument on later calls.
     */
    public static CacheServerHelper getInstance(Context context) {
        if (instance == null) instance = new CacheServerHelper(context.getApplicationContext());
        return instance;
    }

    private CacheServerHelper(Context context) {
        proxy = new HttpProxyCacheServer.Builder(context)
                .cacheDirectory(FileUtil.getMusicCacheDir(context))
                .build();
    }

    public HttpProxyCacheServer getProxy() {
        return proxy;
    }

}

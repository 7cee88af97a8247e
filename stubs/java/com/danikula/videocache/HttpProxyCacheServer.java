// Stand-in for AndroidVideoCache's com.danikula.videocache.HttpProxyCacheServer: no local proxy;
// getProxyUrl hands back the cached file's URI when the cache directory holds the URL's file
// (named by the MD5 of the URL plus its extension) and tells the URL's listeners, else the URL.
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class HttpProxyCacheServer {
    private final File cacheRoot;
    private final Map<String, CopyOnWriteArrayList<CacheListener>> listeners = new ConcurrentHashMap<>();

    private HttpProxyCacheServer(File cacheRoot) {
        this.cacheRoot = cacheRoot;
    }

    public String getProxyUrl(String url) {
        File file = cacheFile(url);
        // An uncached URL comes back unchanged, so playback streams it directly and nothing is
        // ever written to the cache here. The library instead returns a local proxy URL that fills
        // the cache while serving, and reports progress to listeners as it goes.
        if (!file.exists()) return url;
        CopyOnWriteArrayList<CacheListener> list = listeners.get(url);
        if (list != null) for (CacheListener l : list) l.onCacheAvailable(file, url, 100);
        return Uri.fromFile(file).toString();
    }

    public void registerCacheListener(CacheListener listener, String url) {
        listeners.computeIfAbsent(url, k -> new CopyOnWriteArrayList<>()).addIfAbsent(listener);
    }

    public void unregisterCacheListener(CacheListener listener) {
        for (Iterator<CopyOnWriteArrayList<CacheListener>> it = listeners.values().iterator(); it.hasNext(); ) {
            CopyOnWriteArrayList<CacheListener> list = it.next();
            list.remove(listener);
            if (list.isEmpty()) it.remove();
        }
    }

    private File cacheFile(String url) {
        String ext = MimeTypeMap.getFileExtensionFromUrl(url);
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(url.getBytes(StandardCharsets.UTF_8));
            String name = String.format("%032x", new BigInteger(1, md5));
            return new File(cacheRoot, ext == null || ext.isEmpty() ? name : name + "." + ext);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static class Builder {
        private File cacheRoot;

        public Builder(Context context) {
            cacheRoot = new File(context.getCacheDir(), "video-cache");
        }

        public Builder cacheDirectory(File file) {
            cacheRoot = file;
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer(cacheRoot);
        }
    }
}

/*
 * Glide transformation: centre crop, then corners rounded by a radius given in dp.
 */
package com.hello.music.utils;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class GlideRoundTransform extends BitmapTransformation {

    /**
     * Holds the pixel radius returned by UIUtil.dp2px, which is the only value the cache keys
     * below depend on.
     */
    private final int radius;

    public GlideRoundTransform(Context context, int dp) {
        this.radius = UIUtil.dp2px(context, dp);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap bitmap = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        // A radius of zero or less leaves the centre-cropped bitmap with square corners.
        return radius > 0 ? TransformationUtils.roundedCorners(pool, bitmap, radius) : bitmap;
    }

    @Override
    public boolean equals(Object o) {
        // equals, hashCode and the disk key all use the class name and pixel radius. Glide's
        // memory and disk caches therefore keep one entry per radius and reuse it for any
        // transform with that radius.
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return getClass().getName().hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((getClass().getName() + radius).getBytes(StandardCharsets.UTF_8));
    }
}

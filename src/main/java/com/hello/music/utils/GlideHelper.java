/*
 * Image loading through Glide: plain, with rounded corners (radius in dp) or as a circle.
 */
package com.hello.music.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * A single-constant enum, so INSTANCE is the one shared helper.
 */
public enum GlideHelper {
    INSTANCE;

    public void loadImage(ImageView imageView, String url) {
        // Glide.with(imageView) ties the request to the view, and a new load into the same view
        // replaces the earlier one.
        Glide.with(imageView).load(url).into(imageView);
    }

    public void loadImage(ImageView imageView, String url, int radius) {
        // radius is in dp; the transform converts it and also centre-crops.
        Glide.with(imageView).load(url).transform(new GlideRoundTransform(imageView.getContext(), radius)).into(imageView);
    }

    public void loadImage(Context context, String url, SimpleTarget<Bitmap> target) {
        Glide.with(context).asBitmap().load(url).into(target);
    }

    public void loadRoundImage(ImageView imageView, String url, float radius) {
        // The float radius is rounded to whole dp: 2.5 gives 3 and 2.4 gives 2.
        loadImage(imageView, url, Math.round(radius));
    }

    public void loadCircleImage(ImageView imageView, String url) {
        Glide.with(imageView).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }
}

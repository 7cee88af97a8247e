/*
 * PictureSelector compress engine without a compressor (none is available): every file is handed
 * back unchanged, so the original is used.
 */
package com.hello.music.utils.picture;

import android.content.Context;
import android.net.Uri;

import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

import java.util.ArrayList;

public class ImageFileCompressEngine implements CompressFileEngine {

    @Override
    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
        for (Uri uri : source) {
            call.onCallback(uri.toString(), null);
        }
    }
}

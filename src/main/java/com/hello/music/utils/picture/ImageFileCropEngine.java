/*
 * PictureSelector crop engine without a crop screen (no crop library is available): the picked
 * image is copied unchanged to the crop destination and returned as the crop result.
 */
package com.hello.music.utils.picture;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.config.Crop;
import com.luck.picture.lib.engine.CropFileEngine;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class ImageFileCropEngine implements CropFileEngine {

    private final Context context;

    public ImageFileCropEngine(Context context) {
        // Keeps the application context so the engine does not hold on to an activity.
        this.context = context.getApplicationContext();
    }

    @Override
    public void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode) {
        Intent result = new Intent();
        // The copy runs on the calling thread, 8 KB at a time, so destinationUri receives the
        // picked image byte for byte.
        try (InputStream is = context.getContentResolver().openInputStream(srcUri);
             OutputStream os = context.getContentResolver().openOutputStream(destinationUri)) {
            byte[] buf = new byte[8192];
            int len;
            while ((len = is.read(buf)) != -1) {
                os.write(buf, 0, len);
            }
            result.putExtra("output", destinationUri);
            // The result goes straight to the fragment's onActivityResult, as if a crop screen had
            // returned: RESULT_OK, with the destination under the output key.
            fragment.onActivityResult(requestCode, Activity.RESULT_OK, result);
        } catch (Exception e) {
            result.putExtra(Crop.EXTRA_ERROR, e);
            fragment.onActivityResult(requestCode, Crop.RESULT_CROP_ERROR, result);
        }
    }
}

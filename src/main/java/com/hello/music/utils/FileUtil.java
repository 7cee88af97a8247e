/*
 * Where downloaded scores and lessons, cached media and recordings live: all under the app's own
 * cache folder, so no storage permission is needed to use them.
 */
package com.hello.music.utils;

import android.content.Context;

import java.io.File;
import java.io.IOException;

public class FileUtil {

    public static String getCacheDir(Context context) {
        return context.getCacheDir().getAbsolutePath();
    }

    public static String getFilePath(Context context, String fileName) {
        return new File(getCacheDir(context), fileName).getAbsolutePath();
    }

    /**
     * True only for an existing regular file; a directory of that name counts as absent.
     */
    public static boolean checkFile(Context context, String fileName) {
        return new File(getCacheDir(context), fileName).isFile();
    }

    public static void deleteFile(Context context, String fileName) {
        // The result of delete is ignored, so a missing file is not an error.
        new File(getCacheDir(context), fileName).delete();
    }

    public static File getMusicCacheDir(Context context) {
        // Only builds the path; the folder is not created here.
        return new File(context.getCacheDir(), "media");
    }

    public static String getRecordFilePath(Context context) {
        // A fixed name, so each piano recording reuses the same file.
        return getFilePath(context, "piano_record.amr");
    }

    public static File getRecordFile(Context context) throws IOException {
        return createFile(getRecordFilePath(context));
    }

    public static String getDrumKitRecordFilePath(Context context) {
        return getFilePath(context, "drum_kit_record.amr");
    }

    /**
     * Like getRecordFile, with its own fixed name for drum kit recordings.
     */
    public static File getDrumKitRecordFile(Context context) throws IOException {
        return createFile(getDrumKitRecordFilePath(context));
    }

    private static File createFile(String path) throws IOException {
        File file = new File(path);
        // An existing file is returned as is, with its old contents. An error is raised only when
        // the file is absent and cannot be created.
        if (!file.exists() && !file.createNewFile()) {
            throw new IOException("cannot create " + path);
        }
        return file;
    }
}

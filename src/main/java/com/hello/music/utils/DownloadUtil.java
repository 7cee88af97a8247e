/*
 * Downloads a file over HTTP into a folder. The body goes to a temporary file that is renamed when
 * complete, so a broken download never looks like a finished one. The listener is called on
 * OkHttp's worker thread.
 */
package com.hello.music.utils;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadUtil {

    private static DownloadUtil downloadUtil;
    private final OkHttpClient okHttpClient = new OkHttpClient();

    /**
     * Lazily creates the one instance under the class lock, so every caller shares one
     * OkHttpClient and its connection pool.
     */
    public static synchronized DownloadUtil get() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtil();
        }
        return downloadUtil;
    }

    public void download(String url, String saveDir, String fileName, OnDownloadListener listener) {
        Request request;
        try {
            // A malformed URL makes OkHttp's builder throw IllegalArgumentException. It is
            // reported to onDownloadFailed on the calling thread, and nothing is queued.
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            listener.onDownloadFailed(e);
            return;
        }
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                listener.onDownloadFailed(e);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                File file = new File(saveDir, fileName);
                // The body is written to name.part beside the target, and the target name appears
                // only after the rename below succeeds.
                File part = new File(saveDir, fileName + ".part");
                try (ResponseBody body = response.body()) {
                    // Throwing here sends non-2xx replies and missing bodies through the same
                    // catch, which deletes the .part file and reports failure.
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code() + " " + url);
                    }
                    long total = body.contentLength();
                    long sum = 0;
                    byte[] buf = new byte[8192];
                    try (InputStream is = body.byteStream(); OutputStream os = new FileOutputStream(part)) {
                        int len;
                        while ((len = is.read(buf)) != -1) {
                            os.write(buf, 0, len);
                            sum += len;
                            // contentLength is -1 when the size is unknown, so no progress is
                            // reported then. Otherwise the percent is a whole number: 4096 of 8192
                            // bytes gives 50. The same value may be reported again after later
                            // reads.
                            if (total > 0) {
                                listener.onDownloading((int) (sum * 100 / total));
                            }
                        }
                    }
                    // The streams are closed before renaming, so the whole body is on disk when
                    // the final name appears.
                    if (!part.renameTo(file)) {
                        throw new IOException("cannot write " + file);
                    }
                } catch (IOException e) {
                    part.delete();
                    listener.onDownloadFailed(e);
                    return;
                }
                // Called after the try block, so it runs only once the rename has succeeded.
                listener.onDownloadSuccess(file);
            }
        });
    }

    public interface OnDownloadListener {
        void onDownloadSuccess(File file);

        void onDownloading(int progress);

        void onDownloadFailed(Exception e);
    }
}

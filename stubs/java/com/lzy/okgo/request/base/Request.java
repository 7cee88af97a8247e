// Stand-in for OkGo 3.x com.lzy.okgo.request.base.Request: collects tag, headers and params,
// sends through OkHttp and delivers the reply on the main thread.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    protected final String url;
    protected final Map<String, String> params = new LinkedHashMap<>();
    private final HttpHeaders headers = new HttpHeaders();
    private Object tag;
    private StringCallback callback;

    /**
     * OkGo's constructor also adds the global common headers and params, Accept-Language and
     * User-Agent, but this stub adds none of them.
     */
    protected Request(String url) {
        this.url = url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R headers(HttpHeaders headers) {
        this.headers.headersMap.putAll(headers.headersMap);
        return (R) this;
    }

    public R params(Map<String, String> params) {
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (e.getKey() != null && e.getValue() != null) this.params.put(e.getKey(), e.getValue());
        }
        return (R) this;
    }

    protected abstract okhttp3.Request.Builder build();

    /**
     * Unlike OkGo, the callback here never gets onStart or onFinish.
     */
    public void execute(StringCallback callback) {
        this.callback = callback;
        okhttp3.Request.Builder b;
        try {
            b = build();
        } catch (RuntimeException e) {
            MAIN.post(() -> callback.onError(new Response<>(null, e)));
            return;
        }
        for (Map.Entry<String, String> e : headers.headersMap.entrySet()) b.header(e.getKey(), e.getValue());
        OkGo.getInstance().getOkHttpClient().newCall(b.tag(tag).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MAIN.post(() -> callback.onError(new Response<>(null, e)));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try {
                    String body = response.body() == null ? null : response.body().string();
                    int code = response.code();
                    if (code == 404 || code >= 500) {
                        IOException e = new IOException("HTTP " + code + " " + response.message());
                        // Here the error response carries the reply text, while OkGo's error
                        // response for these codes carries no body.
                        MAIN.post(() -> callback.onError(new Response<>(body, e)));
                    } else {
                        MAIN.post(() -> callback.onSuccess(new Response<>(body, null)));
                    }
                } catch (IOException e) {
                    onFailure(call, e);
                } finally {
                    response.close();
                }
            }
        });
    }

    /** Counts the bytes written and reports them to the callback's uploadProgress. */
    protected class ProgressBody extends RequestBody {
        private final RequestBody body;

        public ProgressBody(RequestBody body) {
            this.body = body;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return body.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long total = contentLength();
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                long written;

                @Override
                public void write(okio.Buffer source, long count) throws IOException {
                    super.write(source, count);
                    written += count;
                    Progress p = new Progress();
                    p.currentSize = written;
                    p.totalSize = total;
                    p.fraction = total > 0 ? (float) written / total : 0;
                    // OkGo's progress body limits how often it reports, but this stub posts one
                    // report for every write.
                    MAIN.post(() -> callback.uploadProgress(p));
                }
            });
            body.writeTo(counting);
            counting.flush();
        }
    }
}

// Stand-in for okhttputils' RequestCall: runs the GET on a shared OkHttpClient, answers on the main thread.
package com.zhy.http.okhttp.request;

import android.os.Handler;
import android.os.Looper;
import com.zhy.http.okhttp.callback.StringCallback;
import java.io.IOException;
import java.util.Map;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final String url;
    private final Map<String, String> params;

    public RequestCall(String url, Map<String, String> params) {
        this.url = url;
        this.params = params;
    }

    public void execute(final StringCallback cb) {
        HttpUrl parsed = url == null ? null : HttpUrl.parse(url);
        // A null or unparsable URL is reported through onError on the main thread here, whereas
        // okhttputils throws an IllegalArgumentException while building the request.
        if (parsed == null) {
            fail(cb, null, new IllegalArgumentException("Bad URL: " + url));
            return;
        }
        HttpUrl.Builder b = parsed.newBuilder();
        for (Map.Entry<String, String> p : params.entrySet()) {
            b.addQueryParameter(p.getKey(), p.getValue());
        }
        CLIENT.newCall(new Request.Builder().url(b.build()).get().build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(cb, call, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    if (!r.isSuccessful()) {
                        throw new IOException("HTTP " + r.code());
                    }
                    final String body = r.body().string();
                    post(() -> cb.onResponse(body, 0));
                } catch (IOException e) {
                    fail(cb, call, e);
                }
            }
        });
    }

    private static void fail(StringCallback cb, Call call, Exception e) {
        post(() -> cb.onError(call, e, 0));
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}

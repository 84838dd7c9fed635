/*
 * Implements the update library's HttpManager on top of OkHttp. asyncGet and asyncPost build a GET
 * with query parameters or a POST with a JSON body, and both go through enqueue, which hands the
 * body text or an error string to the library callback on OkHttp's thread. download streams the
 * body into a file through writeFile and posts every progress update, result and error to the main
 * thread through the MAIN handler, so those callbacks arrive in the order they were posted.
 */
package com.qualeza.latte.ec;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.qualeza.latte.net.RestCreator;
import com.qualeza.latte.util.log.LatteLogger;
import com.vector.update_app.HttpManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 版本更新用的网络层：asyncGet / asyncPost 请求更新接口，把响应体交给回调；
 * download 把安装包写到 path/fileName 并回报进度。
 * 请求走 RestCreator 的 OkHttpClient，带着应用的拦截器（token、签名）。
 */
public class DownHttpManager implements HttpManager {

    private static final MediaType JSON_TYPE = MediaType.parse("application/json;charset=UTF-8");
    private static final int BUFFER_SIZE = 8 * 1024;
    /**
     * 下载的回调切回主线程（进度条在界面上）
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    @Override
    public void asyncGet(@NonNull String url, @NonNull Map<String, String> params, @NonNull final Callback callBack) {
        // parse returns null for a malformed or non-http(s) url; the error is then reported at
        // once on the caller's thread and no request is made.
        final HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            callBack.onError("Invalid url: " + url);
            return;
        }
        final HttpUrl.Builder builder = httpUrl.newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    builder.addQueryParameter(entry.getKey(), entry.getValue());
                }
            }
        }
        final Request request = new Request.Builder().url(builder.build()).get().build();
        enqueue(request, callBack);
    }

    @Override
    public void asyncPost(@NonNull String url, @NonNull Map<String, String> params, @NonNull final Callback callBack) {
        final HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            callBack.onError("Invalid url: " + url);
            return;
        }
        // 与 RestClient.postRaw 一致：参数作为 JSON 请求体
        final RequestBody body = RequestBody.create(JSON_TYPE, JSON.toJSONString(params));
        final Request request = new Request.Builder().url(httpUrl).post(body).build();
        enqueue(request, callBack);
    }

    /**
     * Response body on 2xx, otherwise "code message" (or the exception text) to onError. The
     * callback runs on OkHttp's thread; UpdateAppManager moves it to the main thread itself.
     */
    private void enqueue(Request request, final Callback callBack) {
        // okhttp3.Callback has to be fully qualified because inside this class the simple name
        // Callback means the callback type inherited from HttpManager.
        client().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // String.valueOf turns a null exception message into the text "null", so onError
                // never receives null.
                callBack.onError(String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                // try-with-resources closes the body on every path, which releases the connection;
                // a null body is simply not closed.
                try (ResponseBody body = response.body()) {
                    if (response.isSuccessful() && body != null) {
                        callBack.onResponse(body.string());
                    } else {
                        // A non-2xx answer becomes text such as "404 Not Found".
                        callBack.onError(response.code() + " " + response.message());
                    }
                } catch (IOException e) {
                    callBack.onError(String.valueOf(e.getMessage()));
                }
            }
        });
    }

    @Override
    public void download(@NonNull String url, @NonNull String path, @NonNull String fileName, @NonNull final FileCallback callback) {
        final HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            callback.onError("Invalid url: " + url);
            return;
        }
        final File dir = new File(path);
        final File target = new File(dir, fileName);
        // onBefore runs synchronously on the caller's thread, and only once the url has parsed.
        callback.onBefore();
        final Request request = new Request.Builder().url(httpUrl).get().build();
        client().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                postError(callback, String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        postError(callback, response.code() + " " + response.message());
                        return;
                    }
                    // The directory is created only when it is missing; the file itself is opened,
                    // and so created or truncated, by writeFile.
                    if (!dir.exists() && !dir.mkdirs()) {
                        postError(callback, "Cannot create directory " + dir.getAbsolutePath());
                        return;
                    }
                    writeFile(body, target, callback);
                    // This is posted after writeFile returns, so onResponse lands behind every
                    // progress message already queued on MAIN.
                    MAIN.post(() -> callback.onResponse(target));
                } catch (IOException e) {
                    // 写了一半的文件不能拿去安装
                    if (target.exists()) {
                        target.delete();
                    }
                    LatteLogger.e("DownHttpManager", String.valueOf(e.getMessage()));
                    postError(callback, String.valueOf(e.getMessage()));
                }
            }
        });
    }

    /**
     * Copies the body to the file, reporting progress (0..1) and the total length; an unknown
     * length (-1) reports progress 0 until the end.
     */
    private static void writeFile(ResponseBody body, File target, final FileCallback callback) throws IOException {
        final long total = body.contentLength();
        long written = 0;
        // Starting at -1 makes the first read post an update, even when it is still at 0%.
        int lastPercent = -1;
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(target)) {
            final byte[] buffer = new byte[BUFFER_SIZE];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                written += read;
                if (total > 0) {
                    // written * 100 is computed in long, so files over about 21 MB do not
                    // overflow. For example, total 200000 and written 8192 give 4, and progress
                    // 0.04096.
                    final int percent = (int) (written * 100 / total);
                    // 每个百分点回报一次，避免刷屏
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        final float progress = written / (float) total;
                        MAIN.post(() -> callback.onProgress(progress, total));
                    }
                }
            }
            out.flush();
        }
        // Without a known length, nothing was posted inside the loop; one final update reports 1
        // and the bytes actually written, and this also happens for an empty body.
        if (total <= 0) {
            final long size = written;
            MAIN.post(() -> callback.onProgress(1f, size));
        }
    }

    private static void postError(final FileCallback callback, final String error) {
        MAIN.post(() -> callback.onError(error));
    }

    /**
     * The client is fetched on every request rather than kept in a field.
     */
    private static OkHttpClient client() {
        return RestCreator.getOkHttpClient();
    }
}

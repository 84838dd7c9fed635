/*
 * Holds the settings collected by RestClientBuilder and turns them into one Retrofit call each
 * time a public method is invoked. Each method builds its arguments and gets the current
 * RestService from RestCreator. request() then shows the loader when a context was given and
 * enqueues the call with a RequestCallbacks that stops the loader again. The Call is returned so
 * the caller can cancel it.
 */
package com.qualeza.latte.net;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.qualeza.latte.net.callback.IError;
import com.qualeza.latte.net.callback.ISuccess;
import com.qualeza.latte.ui.loader.LatteLoader;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;

/**
 * 一次网络请求：get() 查询串，postRaw() JSON 请求体，upload()/uploads() 表单上传。
 * 每个方法立即异步发出请求并返回 Call，调用方可放进 mCalls 以便取消；
 * 回调在主线程，已取消的请求不再回调。
 */
public final class RestClient {

    private static final MediaType JSON_TYPE = MediaType.parse("application/json;charset=UTF-8");
    private static final String DEFAULT_FILE_NAME = "file";

    private final String URL;
    /**
     * This map is a copy made by build(), so later changes to the builder do not reach it.
     */
    private final Map<String, Object> PARAMS;
    private final ISuccess SUCCESS;
    private final IError ERROR;
    /**
     * Non-null means a loader is shown during the request; it is also the context the loader uses.
     */
    private final Context CONTEXT;
    private final String NAME;
    private final String FILE;
    private final List<String> FILE_PATHS;

    RestClient(String url, Map<String, Object> params, ISuccess success, IError error, Context context,
               String name, String file, List<String> filePaths) {
        this.URL = url;
        this.PARAMS = params;
        this.SUCCESS = success;
        this.ERROR = error;
        this.CONTEXT = context;
        this.NAME = name;
        this.FILE = file;
        this.FILE_PATHS = filePaths;
    }

    public static RestClientBuilder builder() {
        return new RestClientBuilder();
    }

    /**
     * GET，参数作查询串（值为 null 的参数不发送）
     */
    public final Call<String> get() {
        final Map<String, Object> query = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : PARAMS.entrySet()) {
            // Retrofit's @QueryMap rejects null keys and values, so entries with either are
            // dropped here.
            if (entry.getKey() != null && entry.getValue() != null) {
                query.put(entry.getKey(), entry.getValue());
            }
        }
        return request(RestCreator.getRestService().get(URL, query));
    }

    /**
     * POST，参数序列化成 JSON 作为请求体
     */
    public final Call<String> postRaw() {
        // An empty map serialises to {}, so the body is never empty.
        final RequestBody body = RequestBody.create(JSON_TYPE, JSON.toJSONString(PARAMS));
        return request(RestCreator.getRestService().postRaw(URL, body));
    }

    /**
     * 上传 file() 指定的单个文件
     */
    public final Call<String> upload() {
        return request(RestCreator.getRestService().upload(URL, filePart(FILE)));
    }

    /**
     * 上传 filePaths() 的全部文件，同一字段名
     */
    public final Call<String> uploads() {
        final List<MultipartBody.Part> parts = new ArrayList<>();
        // A null path list is treated as no files.
        if (FILE_PATHS != null) {
            for (String path : FILE_PATHS) {
                parts.add(filePart(path));
            }
        }
        return request(RestCreator.getRestService().uploads(URL, parts));
    }

    private MultipartBody.Part filePart(String path) {
        final File file = new File(path);
        // The type is guessed from the file extension, e.g. photo.jpg gives image/jpeg; an unknown
        // extension falls back to application/octet-stream.
        String type = URLConnection.guessContentTypeFromName(file.getName());
        if (type == null) {
            type = "application/octet-stream";
        }
        final RequestBody body = RequestBody.create(MediaType.parse(type), file);
        // Every part uses the same form field name, which defaults to file.
        final String name = NAME == null ? DEFAULT_FILE_NAME : NAME;
        return MultipartBody.Part.createFormData(name, file.getName(), body);
    }

    private Call<String> request(Call<String> call) {
        if (CONTEXT != null) {
            LatteLoader.newInstace().showLoading(CONTEXT);
        }
        // The loader flag uses the same context check as above, so only a loader that was shown
        // gets stopped.
        call.enqueue(new RequestCallbacks(SUCCESS, ERROR, CONTEXT != null));
        return call;
    }
}

/*
 * Collects the URL, parameters, callbacks, loader context and upload settings through chained
 * setters, then hands a snapshot to RestClient in build(). The parameter map is copied on each
 * build, so one builder can produce several clients with different parameters.
 */
package com.qualeza.latte.net;

import android.content.Context;

import com.qualeza.latte.net.callback.IError;
import com.qualeza.latte.net.callback.ISuccess;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * RestClient 的链式构建器；同一个 key 设两次时后一次生效
 */
public final class RestClientBuilder {

    private String mUrl = null;
    /**
     * Insertion order is kept, so query strings and JSON bodies list the parameters in the order
     * they were added.
     */
    private final Map<String, Object> mParams = new LinkedHashMap<>();
    private ISuccess mISuccess = null;
    private IError mIError = null;
    private Context mContext = null;
    private String mName = null;
    private String mFile = null;
    private List<String> mFilePaths = null;

    RestClientBuilder() {
    }

    public final RestClientBuilder url(String url) {
        this.mUrl = url;
        return this;
    }

    public final RestClientBuilder params(String key, Object value) {
        // A null value is stored here; get() drops it, while postRaw() passes the whole map to
        // JSON serialisation.
        mParams.put(key, value);
        return this;
    }

    public final RestClientBuilder success(ISuccess iSuccess) {
        this.mISuccess = iSuccess;
        return this;
    }

    public final RestClientBuilder error(IError iError) {
        this.mIError = iError;
        return this;
    }

    /**
     * 请求期间显示加载框
     */
    public final RestClientBuilder loader(Context context) {
        this.mContext = context;
        return this;
    }

    /**
     * 调用方用来标明参数按 JSON 请求体发送。postRaw() 总是发 JSON，get() 总是走查询串，
     * 所以这里不需要再记任何状态
     */
    public final RestClientBuilder raw() {
        return this;
    }

    /**
     * 上传文件的表单字段名
     */
    public final RestClientBuilder name(String name) {
        this.mName = name;
        return this;
    }

    /**
     * upload() 的本地文件路径
     */
    public final RestClientBuilder file(String path) {
        this.mFile = path;
        return this;
    }

    /**
     * uploads() 的本地文件路径
     */
    public final RestClientBuilder filePaths(List<String> filePaths) {
        // The list is stored by reference, not copied.
        this.mFilePaths = filePaths;
        return this;
    }

    public final RestClient build() {
        // Only the parameter map is copied; the file paths and callbacks are shared with the
        // client.
        return new RestClient(mUrl, new LinkedHashMap<>(mParams), mISuccess, mIError, mContext,
                mName, mFile, mFilePaths);
    }
}

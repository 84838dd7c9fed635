/*
 * Declares the four request shapes RestClient sends; each returns the raw response text as a Call
 * of String, produced by StringConverterFactory.
 */
package com.qualeza.latte.net;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Retrofit 接口：url 为相对 API_HOST 的路径（以 / 开头时从主机根起算），也可以是完整地址
 */
public interface RestService {

    @GET
    Call<String> get(@Url String url, @QueryMap Map<String, Object> params);

    /**
     * body 为 JSON
     */
    @POST
    Call<String> postRaw(@Url String url, @Body RequestBody body);

    @Multipart
    @POST
    Call<String> upload(@Url String url, @Part MultipartBody.Part file);

    /**
     * Each part in the list keeps the field name and file name RestClient gave it.
     */
    @Multipart
    @POST
    Call<String> uploads(@Url String url, @Part List<MultipartBody.Part> files);
}

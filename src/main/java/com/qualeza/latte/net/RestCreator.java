/*
 * Caches one OkHttpClient, Retrofit and RestService as static state, and rebuilds them lazily when
 * the configured interceptors or API host change. getRestService first refreshes the client, then
 * rebuilds Retrofit when the service is missing, the client has changed or the host differs. Both
 * methods are synchronized on the class, so the cached fields change together.
 */
package com.qualeza.latte.net;

import android.os.Handler;
import android.os.Looper;

import com.qualeza.latte.app.ConfigKeys;
import com.qualeza.latte.app.Latte;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * 持有 OkHttpClient 与 Retrofit。
 * API_HOST 可在运行中改变（v1/index/labour-init-system 的 domain_name），
 * 所以每次取 RestService 时比对当前主机，变了就按新主机重建 Retrofit；
 * 拦截器列表（ConfigKeys.INTERCEPTOR）有增减时也重建 OkHttpClient。
 */
public final class RestCreator {

    private static final int TIME_OUT = 60;

    /**
     * 回调一律切回主线程（每次取当前的主 Looper）
     */
    private static final Executor MAIN_EXECUTOR = command -> new Handler(Looper.getMainLooper()).post(command);

    private static OkHttpClient sClient = null;
    private static List<Interceptor> sClientInterceptors = null;
    private static Retrofit sRetrofit = null;
    private static String sHost = null;
    private static RestService sService = null;

    private RestCreator() {
    }

    public static synchronized RestService getRestService() {
        final OkHttpClient client = getOkHttpClient();
        final String host = Latte.getConfiguration(ConfigKeys.API_HOST);
        // The host must be configured before the first request.
        if (host == null) {
            throw new IllegalStateException("API_HOST is not configured");
        }
        // sRetrofit is non-null whenever sService is, because both are set in the same block; the
        // client is compared by identity, so a rebuilt OkHttpClient forces a new Retrofit.
        if (sService == null || sRetrofit.callFactory() != client || !host.equals(sHost)) {
            sRetrofit = new Retrofit.Builder()
                    .baseUrl(host)
                    .client(client)
                    .callbackExecutor(MAIN_EXECUTOR)
                    .addConverterFactory(StringConverterFactory.create())
                    .build();
            sHost = host;
            sService = sRetrofit.create(RestService.class);
        }
        return sService;
    }

    public static synchronized OkHttpClient getOkHttpClient() {
        final List<Interceptor> interceptors = Latte.getConfiguration(ConfigKeys.INTERCEPTOR);
        // A copy is compared and stored, so later edits to the configured list are detected on the
        // next call rather than shared.
        final List<Interceptor> current = interceptors == null ? new ArrayList<>() : new ArrayList<>(interceptors);
        // List equality compares elements in order, so adding, removing or reordering interceptors
        // rebuilds the client.
        if (sClient == null || !current.equals(sClientInterceptors)) {
            final OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                    .readTimeout(TIME_OUT, TimeUnit.SECONDS)
                    .writeTimeout(TIME_OUT, TimeUnit.SECONDS);
            // 按注册顺序：TokenInterceptor 先加头和签名，ResponesInterceptor 再记日志
            for (Interceptor interceptor : current) {
                builder.addInterceptor(interceptor);
            }
            sClient = builder.build();
            sClientInterceptors = current;
        }
        return sClient;
    }
}

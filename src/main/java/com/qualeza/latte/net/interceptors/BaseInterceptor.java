package com.qualeza.latte.net.interceptors;

import okhttp3.Interceptor;

/**
 * 拦截器基类，由 Configurator.withInterceptor 注册，RestCreator 把它们加进 OkHttpClient
 */
public abstract class BaseInterceptor implements Interceptor {
}

/*
 * Gives Retrofit a converter only for String response types; it reads the whole body as text and
 * closes it. Returning null for any other type lets Retrofit try the next registered factory.
 */
package com.qualeza.latte.net;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 把响应体按原文转成 String（Call&lt;String&gt;），其他类型交给后面的转换器
 */
final class StringConverterFactory extends Converter.Factory {

    static StringConverterFactory create() {
        return new StringConverterFactory();
    }

    private StringConverterFactory() {
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (type != String.class) {
            return null;
        }
        return new Converter<ResponseBody, String>() {
            @Override
            public String convert(ResponseBody value) throws IOException {
                try {
                    // string() 按 Content-Type 的字符集解码，缺省 UTF-8
                    return value.string();
                } finally {
                    // Closing in finally releases the connection even when reading fails.
                    value.close();
                }
            }
        };
    }
}

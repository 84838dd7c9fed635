/*
 * Registers an ARouter SerializationService at "/service/json" whose methods pass straight to
 * fastjson. Objects go out through JSON.toJSONString, and text comes back through
 * JSON.parseObject, either by Class or by reflective Type; the Type form can carry generic
 * arguments.
 */
package com.qualeza.latte.config;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Context;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.fastjson.JSON;

import java.lang.reflect.Type;

@Route(path = "/service/json")
public class JsonServiceImpl implements SerializationService {

    @Override
    public void init(Context context) {

    }


    @Override
    public <T> T json2Object(String text, Class<T> clazz) {
        return JSON.parseObject(text, clazz);
    }


    @Override
    public String object2Json(Object instance) {
        return JSON.toJSONString(instance);
    }


    @Override
    public <T> T parseObject(String input, Type clazz) {
        return JSON.parseObject(input, clazz);
    }
}

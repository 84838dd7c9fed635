/*
 * Wraps RxBinding clicks with throttleFirst: the first click in each window of controlTimer
 * seconds reaches onNext, and later clicks in that window are dropped; the shorter overload uses 2
 * seconds. Callers own the returned Disposable.
 */
package com.qualeza.latte.ec.config;

import android.view.View;

import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class RxViewUtil {

    public static Disposable timeClicks(int controlTimer,View view, Consumer<? super Object> onNext){
        return RxView.clicks(view)
                .throttleFirst(controlTimer , TimeUnit.SECONDS)//只响应第一个事件
                .subscribe(onNext);
    }

    public static Disposable timeClicks(View view, Consumer<? super Object> onNext){
        return timeClicks(2,view,onNext);
    }
}

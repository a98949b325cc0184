/*
 * ARouter provider, registered under a route path, that shows a toast with the given text. The
 * method hands the work to a zero-delay RxJava timer observed on the Android main thread, so the
 * toast call runs on the main thread from whichever thread called it. Its init does nothing.
 */
package com.cyvonex.study.utils;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Parameter;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.functions.Consumer;

import toast.ToastHelper;

@Route(path = "/system/disenable")
public class ToastService implements IProvider {
    @Override
    public void init(Context context) {
    }

    public void method(@Parameter(name = "text") String text, @Parameter(name = "type") String type) {

        // The toast is shown from the Consumer callback, not directly inside this method.
        Observable.timer(0, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        ToastHelper.show(text);
                    }
                });

    }
}

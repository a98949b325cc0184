package com.cyvonex.study.utils;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Parameter;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.concurrent.TimeUnit;

import ma.l_2;

import oa.a_2;

import qa.g_2;

import toast.ToastHelper;

/**
 * ARouter finds this provider by this path string, so changing it breaks every lookup that uses
 * the old path.
 */
@Route(path = "/system/disenable")
public class ToastService implements IProvider {
    /**
     * Nothing to prepare here. ARouter calls init once, when the provider is first created.
     */
    @Override
    public void init(Context context) {
    }

    public void method(@Parameter(name = "text") String text, @Parameter(name = "type") String type) {

        // The toast is shown from the g_2 callback, not directly inside this method.
        l_2.R(0, TimeUnit.SECONDS)
                .y(a_2.a())
                .H(new g_2<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        ToastHelper.show(text);
                    }
                });

    }
}

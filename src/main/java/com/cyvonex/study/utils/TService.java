/*
 * ARouter provider contract exposing a single generic varargs setter.
 */
package com.cyvonex.study.utils;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface TService extends IProvider {

    <T> void set(T... obj);

}

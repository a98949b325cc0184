package com.cyvonex.libs.hyper.webview;

import com.cyvonex.libs.hyper.HyperModule;

import java.lang.reflect.Method;

/**
 * Knows the methods the page may call on each module class.
 */
public interface ModuleLoader {

    void registerModuleClass(Class<? extends HyperModule> clazz);

    /** The callable method of that name, or null. */
    Method getMethod(Class<? extends HyperModule> clazz, String name);
}

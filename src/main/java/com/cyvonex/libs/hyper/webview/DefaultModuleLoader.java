package com.cyvonex.libs.hyper.webview;

import com.cyvonex.libs.hyper.HyperModule;
import com.taobao.weex.annotation.JSMethod;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Indexes a module class's public methods marked @JSMethod by name.
 */
public class DefaultModuleLoader implements ModuleLoader {
    private final Map<Class<?>, Map<String, Method>> methods = new ConcurrentHashMap<>();

    @Override
    public void registerModuleClass(Class<? extends HyperModule> clazz) {
        Map<String, Method> byName = new HashMap<>();
        for (Method method : clazz.getMethods()) {
            if (method.isAnnotationPresent(JSMethod.class)) {
                byName.put(method.getName(), method);
            }
        }
        methods.put(clazz, byName);
    }

    @Override
    public Method getMethod(Class<? extends HyperModule> clazz, String name) {
        Map<String, Method> byName = methods.get(clazz);
        if (byName == null) {
            registerModuleClass(clazz);
            byName = methods.get(clazz);
        }
        return byName.get(name);
    }
}

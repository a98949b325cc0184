package com.cyvonex.libs.hyper;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Read at runtime by HyperEngine.registerModuleClass. Both flags default to false, so a module
 * must set forWebView to be registered.
 */
@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Module {

    /**
     * jsbridge name
     */
    String name() default "";

    /**
     * whether could been called in webview
     */
    boolean forWebView() default false;

    /**
     * whether could been called in weex
     */
    boolean forWeex() default false;
}

package com.cyvonex.libs.hyper.module;

import android.text.TextUtils;
import android.widget.Toast;

import com.cyvonex.libs.hyper.HyperModule;
import com.cyvonex.libs.hyper.Module;
import com.cyvonex.libs.hyper.Param;
import com.taobao.weex.annotation.JSMethod;

/**
 * "notice" module: the page shows a short message.
 */
@Module(name = "notice", forWebView = true, forWeex = true)
public class Notice extends HyperModule {

    @JSMethod
    public void toast(@Param("message") String message) {
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }
}

/*
 * Lets JavaScript in WebView and Weex pages use native sharing through the module named share.
 * info passes all its arguments and the callback unchanged to ShareManager's handleShare, so that
 * method also answers the page. openminiprogram checks the id and the WeChat install itself, then
 * starts the mini program through WeChatWrapper. It answers through notificationResult, which puts
 * a result code and a message into a JSON object.
 */
package com.melderio.cyvonex.engine.share.webmodule;

import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.melderio.cyvonex.engine.share.manager.ShareManager;
import com.melderio.cyvonex.engine.share.wechat.WeChatWrapper;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.cyvonex.libs.hyper.HyperModule;
import com.cyvonex.libs.hyper.Param;
import com.cyvonex.libs.hyper.webview.JsCallbackResult;

import java.util.List;

import org.json.JSONObject;

/**
 * 用于JS端调用Android原生分享功能
 */
@com.cyvonex.libs.hyper.Module(forWebView = true, forWeex = true, name = "share")
@Keep
public class ShareModule extends HyperModule {

    /**
     * 向JS返回数据
     *
     * @param result  结果码
     * @param message 结果消息
     */
    private void notificationResult(JSCallback jsCallback, int result, String message) {
        // Without a callback nothing is sent back, but openminiprogram still runs the launch.
        if (jsCallback == null) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("result", result);
            jsonObject.put("message", message);
        } catch (Exception ee) {
            // If building the JSON fails, the callback is still called, with a null payload.
            jsonObject = null;
        }
        // The outer status is always 200. The real outcome is the inner result code: 200, 400 or
        // 401.
        jsCallback.invoke(new JsCallbackResult(200, "", jsonObject));
    }

    @JSMethod
    public void info(@Param("title") String title, @Param("desc") String description, @Param("imgUrl") String imgUrl,
                     @Param("link") String link, @Param("miniId") String miniId, @Param("miniPath") String miniPath,
                     @Param("miniHdImage") String miniHdImage, @Param("miniShareTicket") boolean miniProgramShareTicket, @Param("miniprogramType") int miniprogramType,
                     @Param("channel") String channel, @Param("type") String type, @Param("track") int track, @Param("trackContent") String trackContent,
                     @Param("sourcelinks") List<String> sourceLinks, @Param("base64Image") String base64ImageData, JSCallback jsCallback) {

        ShareManager.getInstance().handleShare(getContext(), title, description, imgUrl, link, miniId, miniPath, miniHdImage
                , miniProgramShareTicket, miniprogramType, channel, type, track, trackContent, sourceLinks, base64ImageData, jsCallback);
    }

    /**
     * @param miniId   拉起的小程序的username
     * @param miniPath 拉起小程序页面的可带参路径
     */
    @JSMethod
    public void openminiprogram(@Param("miniId") String miniId, @Param("miniPath") String miniPath, JSCallback jsCallback) {
        if (TextUtils.isEmpty(miniId)) {
            // Answers with code 400 and does not check whether WeChat is installed.
            notificationResult(jsCallback, 400, "username不能为空");
            return;
        }
        try {
            getContext().getPackageManager().getPackageInfo("com.tencent.mm", 0);
            if (miniPath == null) miniPath = "";
        } catch (PackageManager.NameNotFoundException e) {
            // Code 401 means the WeChat package was not found.
            notificationResult(jsCallback, 401, "用户未安装微信");
            return;
        }
        WeChatWrapper.INSTANCE.toMiniProgramWX(miniPath, miniId);
        // The reply is sent after toMiniProgramWX returns.
        notificationResult(jsCallback, 200, "OK");
    }
}

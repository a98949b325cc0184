package com.melderio.cyvonex.engine.share.manager;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;

import com.melderio.cyvonex.engine.account.AccountManager;
import com.melderio.cyvonex.engine.share.model.ShareChannel;
import com.melderio.cyvonex.engine.share.model.ShareDataBean;
import com.melderio.cyvonex.engine.share.model.ShareResult;
import com.melderio.cyvonex.engine.share.model.ShareType;
import com.melderio.cyvonex.engine.share.wechat.WeChatWrapper;
import com.melderio.cyvonex.engine.utils.VLog;
import com.cyvonex.libs.hyper.webview.JsCallbackResult;
import com.taobao.weex.bridge.JSCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import router.RouteNavigator;

/**
 * Holds the share in progress: builds its ShareDataBean from a page's request, opens the channel
 * chooser, and hands the outcome back to the page that asked.
 */
public class ShareManager {
    private static final String TAG = "ShareManager";
    private static final ShareManager INSTANCE = new ShareManager();

    private ShareDataBean shareDataBean;
    private String link;
    private String shareUrl;
    private JSCallback jsCallback;

    public static ShareManager getInstance() {
        return INSTANCE;
    }

    /**
     * Registers the app with WeChat; every WeChat share and mini-program launch needs it first.
     */
    public void init(Context context, String weChatAppId) {
        WeChatWrapper.INSTANCE.configWeChat(context.getApplicationContext(), weChatAppId);
    }

    public ShareDataBean getShareDataBean() {
        return shareDataBean;
    }

    public String getLink() {
        return link;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getBabyId() {
        return AccountManager.getInstance().getLatestStudentId();
    }

    /**
     * @param channel comma-separated channel names; empty offers every channel
     * @param type    a ShareType value ("link", "image", ...)
     */
    public void handleShare(Context context, String title, String description, String imgUrl, String link,
                            String miniId, String miniPath, String miniHdImage, boolean withShareTicket,
                            int miniprogramType, String channel, String type, int track, String trackContent,
                            List<String> sourceLinks, String base64ImageData, JSCallback callback) {
        ShareDataBean bean = new ShareDataBean();
        bean.setTitle(title);
        bean.setDescription(description);
        bean.setThumbnail(imgUrl);
        bean.setLink(link);
        bean.setId(miniId);
        bean.setPath(miniPath);
        bean.setHdImage(miniHdImage);
        bean.setWithShareTicket(withShareTicket);
        bean.setMiniprogramType(miniprogramType);
        bean.setType(ShareType.Companion.parseType(type == null ? "" : type));
        bean.setNeedTrack(track == 1);
        bean.setTrackContent(trackContent);
        if (sourceLinks != null) {
            bean.setSourcelinks(new ArrayList<>(sourceLinks));
        }
        Bitmap bitmap = decodeBase64Image(base64ImageData);
        if (bitmap != null) {
            bean.setImgBitmap(bitmap);
            bean.setHasImgData(true);
        }

        List<ShareChannel> channels;
        try {
            channels = ShareChannel.Companion.handleChannel(channel == null ? "" : channel);
        } catch (RuntimeException e) {
            VLog.e(TAG, "unknown share channel: " + channel);
            channels = ShareChannel.Companion.getShareAllChannels();
        }
        // One named channel is shared to directly; several go to the chooser.
        if (channels.size() == 1) {
            bean.setShareChanel(channels.get(0));
            bean.setHasShareChannel(true);
        }

        this.shareDataBean = bean;
        this.link = link;
        this.shareUrl = bean.getLink();
        this.jsCallback = callback;

        JSONArray names = new JSONArray();
        for (ShareChannel c : channels) {
            names.put(c.name());
        }
        RouteNavigator.getInstance().build("/share/selector")
                .withString("shareChannels", names.toString())
                .navigation(context);
    }

    /**
     * Reports the outcome to the page that started the share; a page hears of one share once.
     */
    public void notifyShareResult(ShareChannel channel, ShareResult result) {
        VLog.d(TAG, "share result channel:" + channel + " result:" + result);
        JSCallback callback = jsCallback;
        jsCallback = null;
        if (callback == null) {
            return;
        }
        JSONObject data = new JSONObject();
        try {
            data.put("channel", channel == null ? "" : ShareChannel.Companion.parseChannel(channel));
            data.put("result", result.name().toLowerCase());
        } catch (JSONException e) {
            data = null;
        }
        callback.invoke(new JsCallbackResult(200, "", data));
    }

    private static Bitmap decodeBase64Image(String data) {
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        // Accepts a bare Base64 string or a data URI ("data:image/png;base64,...").
        int comma = data.indexOf(',');
        String payload = data.startsWith("data:") && comma >= 0 ? data.substring(comma + 1) : data;
        try {
            byte[] bytes = Base64.decode(payload, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            VLog.e(TAG, "bad base64 image");
            return null;
        }
    }
}

/*
 * Wraps the social sharing library behind a singleton that registers the WEIXIN credentials,
 * reports whether that app is installed, and shows a bottom share board offering the WEIXIN and
 * WEIXIN_CIRCLE targets. onShare builds the web page payload and remembers the Context it was
 * given. That stored context is later used by onUmengActivityResult to forward activity results
 * and by onRelease to free the library's resources. The caller's CallBack.dismiss is the only
 * signal sent back; it fires when the board closes or when a share finishes, fails or is
 * cancelled.
 */
package com.zalnotra.plusfunction;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.PopupWindow;

import com.zalnotra.R;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

public class TkShareDomain {
    /**
     * Set by onShare and cleared by onRelease; while it is null, result forwarding and release are
     * skipped.
     */
    private Context shareContext;

    private volatile static TkShareDomain mInstance;//单利模式

    private TkShareDomain() {
        if (mInstance != null) {
            throw new RuntimeException("instance is exist!");
        }
    }

    public static TkShareDomain getInstance() {
        if (mInstance == null) {
            synchronized (TkShareDomain.class) {
                if (mInstance == null) {
                    mInstance = new TkShareDomain();
                }
            }
        }
        return mInstance;
    }

    public void initShare() {
        // Built-in credentials used when the caller supplies none.
        String appId = "YOUR_WEIXIN_APP_ID";
        String appSecret = "YOUR_WEIXIN_APP_SECRET";
        initShare(appId, appSecret);
    }

    public void initShare(String appId, String appSecret) {
        // Only registers the keys with PlatformConfig and takes no Context, so it can run before
        // any activity exists.
        PlatformConfig.setWeixin(appId, appSecret);
    }

    public static boolean getInstallApp(Context context, SHARE_MEDIA share_media) {
        // The cast requires an Activity context; an application context fails with
        // ClassCastException.
        return UMShareAPI.get(context).isInstall((Activity) context, share_media);
    }

    public boolean isBlank(Object object) {
        // Example: null, "", "   " and the string "null" are all blank, but " null " is not,
        // because the "null" comparison uses the untrimmed value.
        return object == null || object.toString().trim().length() == 0 || "null".equals(object);
    }

    public boolean isShowShareButton(Context context) {
        return getInstallApp(context, SHARE_MEDIA.WEIXIN);
    }

    public void onRelease() {
        if (shareContext != null) {
            UMShareAPI.get(shareContext).release();
            shareContext = null;
        }
    }

    public void onShare(final Context context, String url, String title, String logoUrl, String doctxt, final TkShareApi.CallBack callBack) {
        // A share needs both a link and a title; otherwise the call returns without showing
        // anything or calling the callback.
        if (isBlank(url) || isBlank(title)) {
            return;
        }
        // Stored before the board opens, so that results arriving through onUmengActivityResult
        // reach the library instance for this activity.
        shareContext = context;
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        if (!isBlank(logoUrl)) {
            UMImage image = new UMImage(context, logoUrl);
            web.setThumb(image);
        } else {
            // Uses a bundled drawable as the thumbnail when no logo URL is given.
            UMImage image = new UMImage(context, R.drawable.tk_umshare_img);
            web.setThumb(image);
        }

        if (!isBlank(doctxt)) {
            web.setDescription(doctxt);
        } else {
            // Uses two spaces as the description when doctxt is blank, rather than leaving it
            // empty.
            web.setDescription("  ");
        }

        ShareBoardConfig config = new ShareBoardConfig();
        config.setShareboardPostion(ShareBoardConfig.SHAREBOARD_POSITION_BOTTOM);
        config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_CIRCULAR);
        config.setCancelButtonVisibility(true);
        config.setIndicatorVisibility(false);
        config.setTitleVisibility(false);
        config.setCancelButtonText(context.getString(R.string.cancel_sharing));
        // Closing the board notifies the caller through dismiss.
        config.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                if (callBack != null) {
                    callBack.dismiss();
                }
            }
        });
        // If WEIXIN is not installed, no board appears and dismiss is never called, so callers
        // gate the share on isShowShareButton.
        if (getInstallApp(context, SHARE_MEDIA.WEIXIN)) {
            new ShareAction((Activity) context).withText("hello").setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                    .setShareboardclickCallback(new ShareBoardlistener() {
                        @Override
                        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                            // Tapping a board entry starts a separate ShareAction for the chosen
                            // platform carrying the web payload; the first action only displays
                            // the board.
                            new ShareAction((Activity) context).setPlatform(share_media).setCallback(new UMShareListener() {
                                @Override
                                public void onStart(SHARE_MEDIA share_media) {

                                }

                                @Override
                                public void onResult(SHARE_MEDIA share_media) {
                                    // Success, error and cancel all map to the same dismiss call,
                                    // so the caller cannot tell them apart.
                                    if (callBack != null) {
                                        callBack.dismiss();
                                    }
                                }

                                @Override
                                public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                    if (callBack != null) {
                                        callBack.dismiss();
                                    }
                                }

                                @Override
                                public void onCancel(SHARE_MEDIA share_media) {
                                    if (callBack != null) {
                                        callBack.dismiss();
                                    }
                                }
                            }).withMedia(web).share();
                        }
                    }).open(config);
        }
    }

    public void onUmengActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards only while a share context is held, that is, after onShare and before
        // onRelease.
        if (shareContext != null) {
            UMShareAPI.get(shareContext).onActivityResult(requestCode, resultCode, data);
        }
    }
}

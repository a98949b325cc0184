/*
 * Wraps the WeChat open SDK in one process-wide object for sharing content and launching mini
 * programs. configWeChat must run first: it stores the app id, a weak Context and the IWXAPI
 * instance that every send goes through, and until then api is null so sends do nothing. Each
 * share entry point builds a SendMessageToWX.Req. realShareMessageToWX then sets the scene from
 * WX_TO_FRIEND or WX_TO_TIMELINE, sends the request and registers the shared response handler with
 * DispatchController. loadThumbnailImgAndShare fetches a thumbnail on a background thread and
 * passes its bytes to a callback, for use in a later share call.
 */
package com.melderio.cyvonex.engine.share.wechat

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import com.melderio.cyvonex.engine.share.callback.LoadImageDataCallback
import com.melderio.cyvonex.engine.share.dispatch.DispatchController
import com.melderio.cyvonex.engine.share.model.ShareType
import com.melderio.cyvonex.engine.share.utils.ImageUtils
import com.melderio.cyvonex.engine.utils.VLog
import com.openrum.sdk.agent.engine.external.AsynchronousInstrumentation
import com.openrum.sdk.agent.engine.external.BitmapFactoryInstrumentation
import com.openrum.sdk.agent.engine.external.Instrumented
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.modelmsg.WXMusicObject
import com.tencent.mm.opensdk.modelmsg.WXVideoObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.bumptech.glide.Glide
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.concurrent.Future

@Instrumented
object WeChatWrapper {

    /**
     * Set by configWeChat and readable by other code in the same module.
     */
    internal var appId: String? = null

    private const val TAG = "WeChatWrapper"

    /**
     * Declared lateinit, so reading it before configWeChat throws
     * UninitializedPropertyAccessException. It is weak, so the wrapper does not keep the passed
     * Context alive.
     */
    private lateinit var weakReference: WeakReference<Context>

    /**
     * Size limit passed to ImageUtils.bitmap2Bytes for non-mini-program thumbnails;
     * MAX_SIZE_MINI_PROGRAM is the limit for mini-program covers.
     */
    const val MAX_SIZE_LINK = 32

    const val MAX_SIZE_MINI_PROGRAM = 128

    /**
     * Destination flags read by realShareMessageToWX; any other value makes the share fail and
     * return false.
     */
    const val WX_TO_FRIEND = 0

    const val WX_TO_TIMELINE = 1

    /**
     * A single handler instance, added to DispatchController again after each send.
     */
    private val wxResponseHandler = WXResponseHandler()

    private var api: IWXAPI? = null

    /**
     * A transaction id is the type prefix followed by the current epoch milliseconds, so "img" at
     * 12345 ms gives "img12345"; a null type gives only the digits.
     */
    private fun buildTransaction(type: String?): String =
            if (null == type) System.currentTimeMillis().toString() else type + System.currentTimeMillis()

    /**
     * Chooses the media object by shareType. Link and MiniProgram both become a webpage message,
     * and Img carries imageData as the image itself rather than as a thumbnail. Any other share
     * type, including null, leaves the request without a message.
     */
    private fun generateReq(imageData: ByteArray?, url: String?, title: String?, description: String?, shareType: ShareType?): SendMessageToWX.Req {
        val req = SendMessageToWX.Req()
        when (shareType) {
            ShareType.Link, ShareType.MiniProgram -> {
                val webpage = WXWebpageObject()
                webpage.webpageUrl = url
                val message = WXMediaMessage(webpage)
                message.title = title
                message.description = description
                message.thumbData = imageData
                req.transaction = buildTransaction("webPage")
                req.message = message
            }
            ShareType.Audio -> {
                val music = WXMusicObject()
                music.musicUrl = url
                val message = WXMediaMessage()
                message.mediaObject = music
                message.title = title
                message.description = description
                message.thumbData = imageData
                req.transaction = buildTransaction("music")
                req.message = message
            }
            ShareType.Video -> {
                val video = WXVideoObject()
                video.videoUrl = url
                val message = WXMediaMessage()
                message.mediaObject = video
                message.title = title
                message.description = description
                message.thumbData = imageData
                req.transaction = buildTransaction("video")
                req.message = message
            }
            ShareType.Img -> {
                val bitmapObj = WXImageObject(imageData)
                val message = WXMediaMessage()
                message.mediaObject = bitmapObj
                req.transaction = buildTransaction("img")
                req.message = message
            }
            else -> {
            }
        }
        return req
    }

    /**
     * Returns null once the Context has been garbage-collected.
     */
    private val context
        get() = weakReference.get()

    /**
     * Maps the flag to a WeChat scene, sends the request, then adds the response listener. Any
     * exception, including the one thrown for an unknown flag, is logged and the method returns
     * false. True means every step ran without throwing.
     */
    private fun realShareMessageToWX(chooseFlag: Int, req: SendMessageToWX.Req): Boolean {
        var result = false
        try {
            when (chooseFlag) {
                WX_TO_FRIEND -> req.scene = SendMessageToWX.Req.WXSceneSession
                WX_TO_TIMELINE -> req.scene = SendMessageToWX.Req.WXSceneTimeline
                else -> throw RuntimeException("Not support value to == $chooseFlag")
            }
            api?.sendReq(req)
            DispatchController.addListener(wxResponseHandler)
            result = true
        } catch (e: Exception) {
            VLog.e(TAG, "ShareModuleForWeb message to WeiXin error!${e.localizedMessage}")
        }
        return result
    }

    fun checkAndroidNotBelowN(): Boolean {
        return true
    }

    /**
     * Compares the API level reported by the installed WeChat with a fixed threshold.
     */
    fun checkVersionValid(): Boolean {
        return api?.wxAppSupportAPI!! >= 654314752
    }

    fun configWeChat(context: Context, appId: String) {
        VLog.d(TAG, "configWeChat")
        weakReference = WeakReference(context)
        this.appId = appId
        // The API object is registered with the app id right after it is created, so later sendReq
        // calls can use it.
        api = WXAPIFactory.createWXAPI(context, appId, true).also { it?.registerApp(appId) }
    }

    /**
     * Forwards an incoming intent to the SDK so its callbacks reach the given handler; does
     * nothing before configWeChat.
     */
    fun handleIntent(intent: Intent?, handler: IWXAPIEventHandler) {
        api?.handleIntent(intent, handler)
    }

    fun isInit(): Boolean {
        return api != null
    }

    /**
     * Loads the thumbnail off the calling thread and delivers it through callback.onResult on that
     * worker thread. It uses the application context so the load does not hold the caller's
     * Context.
     */
    fun loadThumbnailImgAndShare(context: Context, imgUrl: String?, callback: LoadImageDataCallback?, type: ShareType) {
        VLog.d(TAG, "loadThumbnailImgAndShare(Context, String, LoadImageDataCallback)")
        VLog.d(TAG, "param[imgUrl]: $imgUrl")
        val appContext = context.applicationContext

        AsynchronousInstrumentation.threadStart(Thread {
            val future: Future<Bitmap>
            val defaultIcon: String
            val size: Int
            // Mini-program covers are loaded at their natural size and encoded with the 128 limit.
            // All other types are loaded into a 150x150 box and encoded with the 32 limit.
            when (type) {
                ShareType.MiniProgram -> {
                    size = MAX_SIZE_MINI_PROGRAM
                    defaultIcon = "share/default_icon.png"

                    future = Glide.with(appContext).asBitmap().load(imgUrl).fitCenter().submit()
                }
                else -> {
                    size = MAX_SIZE_LINK
                    defaultIcon = "share/default_icon.png"
                    future = Glide.with(appContext).asBitmap().load(imgUrl).fitCenter().submit(150, 150)
                }
            }
            if (callback == null) {
                return@Thread
            }
            try {
                // future.get blocks this worker thread until Glide finishes or fails. Any
                // exception from the load or the encoding goes to the fallback.
                callback.onResult(ImageUtils.bitmap2Bytes(future.get(), size))
            } catch (e: Exception) {
                // fall back to the bundled default icon when the image cannot be loaded
                try {
                    // The default icon is encoded with the same size limit as the failed image. If
                    // even this asset cannot be read, the callback is never invoked.
                    appContext.assets.open(defaultIcon).use { input ->
                        callback.onResult(ImageUtils.bitmap2Bytes(BitmapFactoryInstrumentation.decodeStream(input), size))
                    }
                } catch (e1: IOException) {
                    e1.printStackTrace()
                }
                e.printStackTrace()
            }
        })
    }

    /**
     * Shares a full image. When path is given it is set on the image object in addition to the
     * bitmap, and data is used only as the thumbnail.
     */
    fun shareImgMessageToWX(to: Int, bitmap: Bitmap?, data: ByteArray?, path: String?): Boolean {
        val bitmapObj = WXImageObject(bitmap)
        if (null != path) {
            bitmapObj.setImagePath(path)
        }
        val message = WXMediaMessage()
        message.mediaObject = bitmapObj
        if (null != data) {
            message.thumbData = data
        }
        val req = SendMessageToWX.Req()
        req.transaction = buildTransaction("img")
        req.message = message
        return realShareMessageToWX(to, req)
    }

    fun shareMessageToWX(to: Int, imageData: ByteArray?, url: String?, title: String?, description: String?, shareType: ShareType?): Boolean {
        return realShareMessageToWX(to, generateReq(imageData, url, title, description, shareType))
    }

    /**
     * 小程序分享
     */
    fun shareMiniProgramToWX(to: Int,//分享的目的地：好友（WX_TO_FRIEND）or 朋友圈（WX_TO_TIMELINE）
                             url: String?,//小程序低版本兼容地址
                             id: String?,//ID
                             path: String?,//页面路径
                             withShareTicket: Boolean,//是否支持分享ticket
                             miniprogramType: Int,///小程序版本,正式版为 0，测试版为 1，体验版为 2
                             title: String?,//小程序标题
                             description: String?,//小程序描述
                             imageData: ByteArray?): Boolean {//小程序封面
        VLog.d(TAG, "shareMiniProgramToWX url:[$url]")
        val miniProgramObj = WXMiniProgramObject()
        miniProgramObj.webpageUrl = url
        // Only 0, 1 and 2 are passed through; any other value, such as 5, is sent as 0.
        if (miniprogramType == 0 || miniprogramType == 1 || miniprogramType == 2) {
            miniProgramObj.miniprogramType = miniprogramType
        } else {
            miniProgramObj.miniprogramType = 0 // 正式版
        }
        miniProgramObj.userName = id// 小程序原始Id
        miniProgramObj.path = path   // 小程序页面路径
        miniProgramObj.withShareTicket = withShareTicket

        // 小程序消息封面图片，小于128k
        val msg = WXMediaMessage(miniProgramObj)
        msg.title = title
        msg.description = description
        msg.thumbData = imageData
        val req = SendMessageToWX.Req()
        req.transaction = buildTransaction("webpage")
        req.message = msg
        return realShareMessageToWX(to, req)
    }

    /**
     * Launches a mini program by its user name and path, always with type 0. Nothing reports back
     * whether the request was sent.
     */
    fun toMiniProgramWX(path: String?, userName: String?) {
        val request = WXLaunchMiniProgram.Req()
        request.userName = userName
        request.path = path
        request.miniprogramType = 0
        api?.sendReq(request)
    }
}

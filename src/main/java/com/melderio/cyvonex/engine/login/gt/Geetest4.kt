/*
 * Wraps the GT3 captcha SDK so that its work runs on the activity's main looper. The public
 * methods only post messages, and HandlerImpl carries them out in arrival order. Construction
 * queues the create message and then a runnable that registers ActivityDestroyObserver, so the SDK
 * is built before any message posted later. ListenerImpl turns a dialog result into a
 * challenge/validate/seccode map for the CaptchaCheckCallback, and it tears everything down when
 * the dialog closes. The activity is held only weakly. After doDestroy clears the references, the
 * public calls do nothing.
 */
package com.melderio.cyvonex.engine.login.gt

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.lifecycle.LifecycleOwner
import com.melderio.cyvonex.engine.utils.VLog
import com.geetest.sdk.GT3ConfigBean
import com.geetest.sdk.GT3ErrorBean
import com.geetest.sdk.GT3GeetestUtils
import com.geetest.sdk.GT3Listener
import com.openrum.sdk.agent.engine.external.AsynchronousInstrumentation
import com.openrum.sdk.agent.engine.external.Instrumented
import org.json.JSONException
import org.json.JSONObject
import java.lang.ref.WeakReference

@Instrumented
class Geetest4(activity: Activity) {

    companion object {
        const val TAG = "Geetest4"

        /**
         * These keys are read from the SDK's JSON result and are reused as the keys of the map
         * handed to the callback.
         */
        const val KEY_GEETEST_CHALLENGE = "geetest_challenge"
        const val KEY_GEETEST_VALIDATE = "geetest_validate"
        const val KEY_GEETEST_SECCODE = "geetest_seccode"

        /**
         * Message codes handled by HandlerImpl; each public method posts one of them instead of
         * calling the SDK directly.
         */
        const val MESSAGE_WHAT_CREATE_GT = 1
        const val MESSAGE_WHAT_SET_API1_JSON = 2
        const val MESSAGE_WHAT_START_CUSTOM_FLOW = 3
        const val MESSAGE_WHAT_SHOW_SUCCESS_DIALOG = 4
        const val MESSAGE_WHAT_SHOW_FAILED_DIALOG = 5
        const val MESSAGE_WHAT_DISMISS = 6
        const val MESSAGE_WHAT_DESTROY = 7
    }

    private var geetestUtils: GT3GeetestUtils? = null
    private var geetestConfig: GT3ConfigBean? = null
    private var geetestListener: GT3Listener? = null
    private var callback: CaptchaCheckCallback? = null

    /**
     * The weak reference keeps this object from holding the activity alive; doDestroy sets both
     * this field and mainHandler to null.
     */
    private var activityRef: WeakReference<Activity>? = WeakReference(activity)
    /**
     * Built on the activity's main looper during construction. The create message is queued first,
     * and the observer registration runs after it.
     */
    private var mainHandler: Handler? = HandlerImpl(activity.mainLooper).apply {
        obtainMessage(MESSAGE_WHAT_CREATE_GT).sendToTarget()
        AsynchronousInstrumentation.handlerPost(this, Runnable {
            val act = activityRef?.get()
            val isLifecycleOwner = act is LifecycleOwner
            VLog.d(TAG, "act is LifecycleOwner = $isLifecycleOwner")
            // Activities that are not a LifecycleOwner get no observer, so for them teardown
            // happens only through destroy or onClosed.
            if (isLifecycleOwner) {
                (act as LifecycleOwner).lifecycle.addObserver(ActivityDestroyObserver(this@Geetest4))
            }
        })
    }


    fun showFailedDialog() {
        mainHandler?.obtainMessage(MESSAGE_WHAT_SHOW_FAILED_DIALOG)?.sendToTarget()
    }

    fun showSuccessDialog() {
        mainHandler?.obtainMessage(MESSAGE_WHAT_SHOW_SUCCESS_DIALOG)?.sendToTarget()
    }

    fun dismiss() {
        mainHandler?.obtainMessage(MESSAGE_WHAT_DISMISS)?.sendToTarget()
    }

    fun startCustomFlow() {
        mainHandler?.obtainMessage(MESSAGE_WHAT_START_CUSTOM_FLOW)?.sendToTarget()
    }


    fun destroy() {
        mainHandler?.obtainMessage(MESSAGE_WHAT_DESTROY)?.sendToTarget()
    }

    fun setCheckCallback(callback: CaptchaCheckCallback) {
        this.callback = callback
    }

    /**
     * Sent as msg.obj, which the handler casts to JSONObject. It is dropped if doCreate did not
     * build a config.
     */
    fun setRegisterResultJson(registerResultJson: JSONObject) {
        mainHandler?.obtainMessage(MESSAGE_WHAT_SET_API1_JSON, registerResultJson)?.sendToTarget()
    }

    @Instrumented
    inner class HandlerImpl(looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            AsynchronousInstrumentation.handlerMessageBegin(this, msg)
            when (msg.what) {
                MESSAGE_WHAT_CREATE_GT -> doCreate()
                MESSAGE_WHAT_SET_API1_JSON -> setApi1Json(msg.obj as JSONObject)
                MESSAGE_WHAT_START_CUSTOM_FLOW -> doStart()
                MESSAGE_WHAT_SHOW_SUCCESS_DIALOG -> geetestUtils?.showSuccessDialog()
                MESSAGE_WHAT_SHOW_FAILED_DIALOG -> geetestUtils?.showFailedDialog()
                MESSAGE_WHAT_DISMISS -> geetestUtils?.dismissGeetestDialog()
                MESSAGE_WHAT_DESTROY -> doDestroy()
            }
            AsynchronousInstrumentation.handlerMessageEnd()
        }

        private fun doCreate() {
            val activity = activityRef?.get()
            // The SDK objects are created only for a live, non-finishing activity; otherwise every
            // later message finds null fields and does nothing.
            if (activity != null && !activity.isFinishing) {
                geetestUtils = GT3GeetestUtils(activityRef?.get())
                geetestListener = ListenerImpl()
                geetestConfig = GT3ConfigBean().apply {
                    setPattern(1)
                    setCanceledOnTouchOutside(false)
                    setLang(null)
                    setTimeout(10000)
                    setWebviewTimeout(1000)
                    setListener(geetestListener)
                }.also {
                    geetestUtils!!.init(it)
                }
            }
        }

        private fun setApi1Json(registeredResultJson: JSONObject) {
            geetestConfig?.setApi1Json(registeredResultJson)
        }

        /**
         * Starts the flow only when both a live activity and a created SDK instance exist.
         */
        private fun doStart() {
            if (activityRef?.get() == null || geetestUtils == null) {
                return
            }
            geetestUtils?.startCustomFlow()
        }

        /**
         * Frees the SDK and clears every reference, including the handler itself, so later public
         * calls become no-ops.
         */
        private fun doDestroy() {
            VLog.d(TAG, "doDestroy")
            geetestUtils?.destory()
            geetestUtils = null
            geetestConfig = null
            geetestListener = null
            callback = null
            activityRef = null
            mainHandler = null
        }
    }

    inner class ListenerImpl : GT3Listener() {

        @Throws(JSONException::class)
        override fun onDialogResult(result: String?) {
            VLog.d(TAG, "onDialogResult result: $result")
            // A null or empty result is ignored. Malformed JSON or a missing key throws
            // JSONException, and the callback is not invoked.
            if (result.isNullOrEmpty()) return
            callback?.let {
                val json = JSONObject(result)
                val checkResult: MutableMap<String, String> = LinkedHashMap()
                checkResult[KEY_GEETEST_CHALLENGE] = json.getString(KEY_GEETEST_CHALLENGE)
                checkResult[KEY_GEETEST_VALIDATE] = json.getString(KEY_GEETEST_VALIDATE)
                checkResult[KEY_GEETEST_SECCODE] = json.getString(KEY_GEETEST_SECCODE)
                it.onCaptchaOperateSuccess(checkResult)
            }
        }

        override fun onFailed(geetestError: GT3ErrorBean?) {
            VLog.d(TAG, "onFailed $geetestError")
            callback?.onCaptchaCheckError()
        }

        /**
         * The SDK's button click is what starts the actual challenge, through getGeetest.
         */
        override fun onButtonClick() {
            VLog.d(TAG, "onButtonClick")
            geetestUtils?.getGeetest()
        }

        override fun onReceiveCaptchaCode(i: Int) {
            VLog.d(TAG, "onReceiveCaptchaCode $i")
        }

        override fun onDialogReady(s: String?) {
            VLog.d(TAG, "onDialogReady duration: $s")
        }

        override fun onStatistics(s: String?) {
            VLog.d(TAG, "onStatistics $s")
        }

        /**
         * Closing the dialog reports a cancel and then queues full teardown, so this instance
         * cannot be reused afterwards.
         */
        override fun onClosed(i: Int) {
            VLog.d(TAG, "onClosed $i")
            callback?.onCaptchaCheckCancel()
            this@Geetest4.destroy()
        }

        override fun onSuccess(s: String?) {
            VLog.d(TAG, "onSuccess $s")
        }
    }
}

/*
 * An ARouter interceptor that sends four route paths to either a phone or a pad Activity, based on
 * the device. init stores the context and fills the shared ROUTER_MAP. process looks up the
 * postcard path there and, on a match, rewrites its destination. Unmapped paths pass through
 * unchanged, and every postcard is continued.
 */
package com.melderio.international.study

import android.content.Context
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Interceptor
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.melderio.cyvonex.engine.course_detail.activity.CourseDetailActivity
import com.melderio.cyvonex.engine.course_detail.activity.PhoneCourseDetailActivity
import com.melderio.cyvonex.engine.home.activity.PhoneHomeActivity
import com.melderio.cyvonex.engine.login.AccountAppActivity
import com.melderio.cyvonex.engine.login.StudyAccountActivity
import com.melderio.cyvonex.engine.setting.activity.SettingActivity
import com.melderio.cyvonex.engine.setting.activity.SettingPhoneActivity
import com.melderio.cyvonex.engine.study_home.activity.StudyHomeActivity
import com.melderio.cyvonex.engine.utils.DeviceUtil
import java.util.LinkedHashMap

@Interceptor(priority = 8, name = "Phone and Pad device adapter")
class DeviceAdapterInterceptor : IInterceptor {
    /**
     * Set in init and passed to DeviceUtil in process, so init must run before any routing.
     */
    private var mContext: Context? = null
    override fun init(context: Context) {
        mContext = context
        // 前面的是路由表的路由，后面是 phone 或 pad 对应类
        ROUTER_MAP["/app/setting"] = Pair(SettingPhoneActivity::class.java, SettingActivity::class.java)
        ROUTER_MAP["/user/login"] = Pair(AccountAppActivity::class.java, StudyAccountActivity::class.java)
        ROUTER_MAP["/app/home"] = Pair(PhoneHomeActivity::class.java, StudyHomeActivity::class.java)
        ROUTER_MAP["/course/detail"] = Pair(PhoneCourseDetailActivity::class.java, CourseDetailActivity::class.java)
    }

    override fun process(postcard: Postcard, callback: InterceptorCallback) {
        val classPair = ROUTER_MAP[postcard.path]
        classPair?.let {
            // The phone class is chosen only when the device is a phone and the phone client is
            // supported. Any other case, such as a phone without phone-client support, gets the
            // pad class.
            if (DeviceUtil.isPhone(mContext) && DeviceUtil.isSupportPhoneClient(mContext)) { // 走Phone端
                postcard.destination = classPair.first
            } else { // 走Pad端
                postcard.destination = classPair.second
            }
        }
        // Reached for mapped and unmapped paths alike, so this interceptor never blocks a route.
        callback.onContinue(postcard) // 放行
    }

    companion object {
        private val TAG = DeviceAdapterInterceptor::class.java.simpleName

        // 前面的是路由表的路由，后面是 phone 或 pad 对应类
        private val ROUTER_MAP: MutableMap<String, Pair<Class<*>, Class<*>>> = LinkedHashMap()
    }
}

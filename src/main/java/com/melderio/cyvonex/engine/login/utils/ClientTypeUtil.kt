/*
 * Applies the Roboto font to a text view unless the device is a phone that supports the phone
 * client, where the default font is kept.
 */
package com.melderio.cyvonex.engine.login.utils

import android.content.Context
import android.widget.TextView

import com.melderio.cyvonex.engine.utils.DeviceUtil
import com.melderio.cyvonex.engine.utils.font.ChangeFontUtil
import com.melderio.cyvonex.engine.utils.font.FontType

object ClientTypeUtil {
    fun setViewFont(context: Context, view: TextView, style: Int) {
        if (DeviceUtil.isPhone(context) && DeviceUtil.isSupportPhoneClient(context)) {
            /**手机端保持默认字体，不需要设置*/
        } else {
            // A style of 0 selects the bold type; any other value, such as 1, selects the regular
            // type.
            ChangeFontUtil.getInstance().setViewFont(
                view,
                FontType.ROBOTO.typeName,
                if (style == 0) ChangeFontUtil.getInstance().boldType else ChangeFontUtil.getInstance().regularType
            )
        }
    }
}

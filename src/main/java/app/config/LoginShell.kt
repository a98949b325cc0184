package app.config

import android.content.Context
import android.graphics.Color

import com.melderio.international.study.R
import com.melderio.international.study.config.ConfigEntry
import com.melderio.international.study.config.LoginSwitch
import com.melderio.cyvonex.engine.login.theme.LoginCapacityConfig
import com.melderio.cyvonex.engine.login.theme.LoginModule
import com.melderio.cyvonex.engine.login.theme.LoginThemeConfig
import com.melderio.cyvonex.engine.utils.DeviceUtil

/**
 * Sets up the login screens for the current site: their look from the site's theme colour and
 * the app's login art, and the ways to sign in and sign up from the site's login switches (the
 * phone's or the pad's, as the device is).
 */
object LoginShell {

    /** Login type names of the site config, and the sign-in flag each stands for. */
    private val SIGN_IN_TYPES = mapOf(
        "phone_password" to LoginCapacityConfig.SIGN_IN_PHONE_PWD,
        "phone_code" to LoginCapacityConfig.SIGN_IN_PHONE_VERIFY,
        "email_password" to LoginCapacityConfig.SIGN_IN_EMAIL_PWD,
        "email_code" to LoginCapacityConfig.SIGN_IN_EMAIL_VERIFY
    )

    /** Register type names of the site config, and the sign-up flag each stands for. */
    private val SIGN_UP_TYPES = mapOf(
        "phone" to LoginCapacityConfig.SIGN_UP_PHONE_VERIFY,
        "email" to LoginCapacityConfig.SIGN_UP_EMAIL_VERIFY
    )

    @JvmStatic
    fun init(context: Context, entry: ConfigEntry) {
        val phone = DeviceUtil.isPhone(context)
        val themeColor = Color.parseColor(if (phone) entry.phone.color.themeColor else entry.pad.color.themeColor)
        val theme = LoginThemeConfig(
            themeId = R.style.AppTheme,
            logo = R.drawable.login_logo,
            logoOneKey = R.drawable.login_logo_one_key,
            backgroundInset = R.drawable.login_background_inset,
            primaryColor = themeColor,
            primaryButton = R.drawable.bg_btn_major,
            sendCodeTextColor = themeColor,
            signUpPolicyTitle = R.string.vk_service_agreement_and_privacy_policy,
            nextIconEnable = R.drawable.login_next_enable,
            nextIconDisable = R.drawable.login_next_disable,
            iconTintColor = themeColor,
            inputBorderWidth = context.resources.displayMetrics.density,
            inputBorderColor = themeColor,
            checkboxChecked = R.drawable.login_checkbox_checked,
            checkboxUnchecked = R.drawable.login_checkbox_unchecked
        )
        LoginModule.init(theme, capacity(if (phone) entry.phone.logicSwitch.login else entry.pad.logicSwitch.login))
    }

    private fun capacity(login: LoginSwitch): LoginCapacityConfig {
        return LoginCapacityConfig(
            supportLoginType = flags(login.loginType, SIGN_IN_TYPES),
            defaultLoginType = SIGN_IN_TYPES[login.defaultLoginType] ?: 0,
            supportResetPwd = login.supportForgetPassword,
            supportSignUp = login.supportRegister,
            supportTourist = login.supportTourist,
            supportSignUpFlag = flags(login.registerType, SIGN_UP_TYPES),
            defaultSignUpType = SIGN_UP_TYPES[login.defaultRegisterType] ?: 0,
            signUpChannelId = login.regist_channel,
            supportOneKeyLogin = login.supportOneKeyLogin,
            supportKakaoLogin = login.supportKakaoLogin
        )
    }

    private fun flags(names: List<String>, known: Map<String, Int>): Int {
        return names.fold(0) { mask, name -> mask or (known[name] ?: 0) }
    }
}

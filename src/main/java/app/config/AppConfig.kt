package app.config

import android.app.Application
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.webkit.WebView

import androidx.core.content.ContextCompat

import cn.com.cyvonex.libs.hybooster.HyBooster

import com.melderio.international.study.R
import com.melderio.international.study.config.ConfigEntry
import com.melderio.cyvonex.engine.account.AccountManager
import com.melderio.cyvonex.engine.aiplayback.ui.bean.PlayBack
import com.melderio.cyvonex.engine.base.BaseResConfig
import com.melderio.cyvonex.engine.base.manager.CustomActivityManager
import com.melderio.cyvonex.engine.base.res.ResourcesManager
import com.melderio.cyvonex.engine.base.site.BusinessSiteManager
import com.melderio.cyvonex.engine.book.BookResConfig
import com.melderio.cyvonex.engine.business.CommonConfig
import com.melderio.cyvonex.engine.business.children.ChildrenCapacityConfig
import com.melderio.cyvonex.engine.business.cms.CMSContentHelper
import com.melderio.cyvonex.engine.business.interceptor.BusinessIntercept
import com.melderio.cyvonex.engine.business.interceptor.ReportRetryInterceptor
import com.melderio.cyvonex.engine.business.router.RouterHelper
import com.melderio.cyvonex.engine.children.ChildrenResConfig
import com.melderio.cyvonex.engine.commonui.config.CommonUIConfig
import com.melderio.cyvonex.engine.course.CourseResConfig
import com.melderio.cyvonex.engine.home.PhoneHomeResConfig
import com.melderio.cyvonex.engine.language.Language
import com.melderio.cyvonex.engine.language.LanguageManager
import com.melderio.cyvonex.engine.login.interceptor.AuthorizationIntercept
import com.melderio.cyvonex.engine.login.interceptor.CaptchaNetInterceptor
import com.melderio.cyvonex.engine.mine.theme.MineModule
import com.melderio.cyvonex.engine.mine.theme.MineThemeConfig
import com.melderio.cyvonex.engine.network.NetworkConfig
import com.melderio.cyvonex.engine.push.PushSDK
import com.melderio.cyvonex.engine.sensor.SensorConfig
import com.melderio.cyvonex.engine.sensor.SensorHelper
import com.melderio.cyvonex.engine.setting.theme.SettingsConfig
import com.melderio.cyvonex.engine.setting.theme.SettingsModule
import com.melderio.cyvonex.engine.share.manager.ShareManager
import com.melderio.cyvonex.engine.share.webmodule.ShareModule
import com.melderio.cyvonex.engine.study_home.StudyHomeResConfig
import com.melderio.cyvonex.engine.utils.AppHelper
import com.melderio.cyvonex.engine.utils.DeviceUtil
import com.melderio.cyvonex.engine.utils.VLog
import com.melderio.cyvonex.engine.web.utils.WebModule
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.openrum.sdk.agent.OpenRum
import com.cyvonex.libs.hyper.HyperEngine

import java.util.Locale

import kotlin.collections.distinct

import org.json.JSONObject

import config.ConfigLoader
import monitor.AppMonitor
import router.RouteNavigator
import sdk.SdkInitializer
import task.StartupTask

object AppConfig {

    @JvmStatic
    fun initSdks(context: Context) {
        AppConfig.initModule(context);

        WebModule.setData(PlayBack::class.java);
        WebModule.setData(ShareModule::class.java);
        WebModule.init(AppHelper.getAppContext())
        SdkInitializer.init(AppHelper.getAppContext());
        AppHelper.getAppContext().registerActivityLifecycleCallbacks(CustomActivityManager.getInstance());// 注册Activity生命周期回调
        StartupTask().run();
    }

    @JvmStatic
    fun initPlatform(context: Context) {
        val application: Application = context.getApplicationContext() as Application;
        initOpenRum(application);
        initPush(application)
        initSensor(context);
    }

    /**
     * 更新神策用户信息
     */
    private fun updateSensorUser(context: Context, crCode: String) {
        try {
            val parentId = AccountManager.getInstance(context).userIdPreference
            if (!TextUtils.isEmpty(parentId)) {
                SensorHelper.addCommonParams("parent_id", parentId)
                SensorHelper.login(crCode, parentId)
            } else {
                SensorHelper.unregisterCommonParams("parent_id")
                SensorHelper.logout();
            }
            val studentId = AccountManager.getInstance(context).currentStudentId
            if (!TextUtils.isEmpty(studentId)) {
                SensorHelper.addCommonParams("student_id", studentId)
            } else {
                SensorHelper.unregisterCommonParams("student_id")
            }
            OpenRum.setUserID(parentId); // 用户标记
            FirebaseCrashlytics.getInstance().setUserId(parentId)
            FirebaseCrashlytics.getInstance().setCustomKey("parent_id", parentId)
            FirebaseCrashlytics.getInstance().setCustomKey("student_id", studentId)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 加载当前站点的配置并应用到各模块
     */
    @JvmStatic
    fun loadSiteConfig(context: Context, isSiteChanged: Boolean): ConfigEntry? {
        val siteName = BusinessSiteManager.getCurrentSite(context)
        VLog.d("AppConfig", "initModule siteName: $siteName");
        val configEntry = ConfigLoader.getInstance().load(context, "site/config_${siteName.lowercase(Locale.ROOT)}.json")
        configEntry?.let {
            NetworkConfig.putNetworkAppCode(it.common.defaultNETParamApp)
            LoginShell.init(context, it)
            applyCommonConfig(it);
            applyCommonUiConfig(it)
            applyMineSettings(it)
            applyStudyHomeConfig(context, it)
            applyChildrenConfig(context, it)
            applyCourseConfig(it)
            applyLanguageConfig(context, it, isSiteChanged)
        }
        CMSContentHelper.getInstance().load();
        return configEntry;
    }

    /**
     * hybooster接入
     */
    fun initHyper(context: Context) {
        HyperEngine.init(context as Application, true);
        HyBooster.init(context, null, null);

        HyperEngine.setGuard { cbk -> acceptAll(cbk) }
    }

    /**
     * 初始化openrum
     */
    fun initOpenRum(application: Application) {
        val parentId = AccountManager.getInstance(application).userIdPreference
        val folkId = AccountManager.getInstance(application).latestStudentId;
        val extra = (LinkedHashMap<String, Any>());

        extra["parentId"] = parentId;
        extra["studentId"] = folkId;

        OpenRum.setUserID(parentId); // 用户标记
        OpenRum.setExtraInfo(extra); // 附带扩展字段

        OpenRum.withAppID("YOUR_OPENRUM_APP_ID")
            .withConfigAddress("https://YOUR_OPENRUM_APP_ID-default-cn.rum.aliyuncs.com/RUM/config") // RUM 配置地址
            .start(application);
        AppMonitor.init(application, "");
        AppMonitor.setDebug(false);
    }

    /**
     * 初始化神策，添加常驻的公共字段，并在账号信息变化时更新
     *
     */
    fun initSensor(context: Context) {
        val siteName = BusinessSiteManager.getCurrentSite(context);
        SensorConfig.setProduct("StudyApp Global_android")
        SensorHelper.init(AppHelper.getAppContext(), siteName, AppHelper.isDebug());
        try {
            var params: MutableMap<String, Any> = (HashMap())
            val studentId = AccountManager.getInstance(context).currentStudentId
            if (!TextUtils.isEmpty(studentId)) {
                params["student_id"] = studentId
            }
            val parentId = AccountManager.getInstance(context).userIdPreference
            if (!TextUtils.isEmpty(parentId)) {
                params["parent_id"] = parentId
            }
            if (!TextUtils.isEmpty(siteName)) {
                params["business"] = siteName
            }
            SensorHelper.addCommonParams(params)
            SensorHelper.login(siteName, parentId);
            FirebaseCrashlytics.getInstance().setUserId(parentId)
            FirebaseCrashlytics.getInstance().setCustomKey("parent_id", parentId)
            FirebaseCrashlytics.getInstance().setCustomKey("student_id", studentId)
            FirebaseCrashlytics.getInstance().setCustomKey("business", siteName)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        AccountManager.getInstance(context).registerAccountInfoListener {
            updateSensorUser(context, siteName)
        };
        sendStartEvent()
    }

    /**
     * 基础配置：设备能力、站点切换监听及各模块初始化
     */
    private fun initModule(context: Context) {
        DeviceUtil.setSupportPhoneClient(context, true);
        DeviceUtil.setSupportAdvertising(context, true);
        DeviceUtil.setSupportAdvertisingLaunch(context, true);
        BaseResConfig.putUpdateDensityConfig(!DeviceUtil.isPhone(context))
        BusinessSiteManager.addObserver(object : BusinessSiteManager.ObserverSiteChange {
            override fun onSiteChanged(newSite: String) {
                VLog.d("AppConfig", "onSiteChanged: $newSite")
                ResourcesManager.clearCacheResources();
                SensorHelper.addCommonParams("business", newSite);
                SensorHelper.addCommonParams("crcode", newSite);
                loadSiteConfig(context, true);
            }
        });
        initHyper(context);
        initNetwork();
        initRouter();
        applyBookConfig()
        initPlaceholder()
        initShare(context);
    }

    /**
     * 推送初始化
     */
    private fun initPush(application: Application) {
        PushSDK.getInstance().initPushSDK(application);
    }

    /**
     * 网络配置初始化
     */
    fun initNetwork() {
        NetworkConfig.putAppHost(
            SiteHosts.getTestHosts(),
            SiteHosts.getPreHosts(),
            SiteHosts.getProdHosts()
        );
        NetworkConfig.addInterceptor(AuthorizationIntercept::class.java);
        NetworkConfig.addInterceptor(BusinessIntercept::class.java);
        NetworkConfig.addInterceptor(ReportRetryInterceptor::class.java);
        NetworkConfig.addInterceptor(CaptchaNetInterceptor::class.java); // 验证码
    }

    /**
     * 路由初始化
     */
    fun initRouter() {
        RouteNavigator.init(AppHelper.getAppContext(), "vkgstudy");
        RouterHelper.init();
    }

    /**
     * 分享初始化
     */
    private fun initShare(context: Context) {
        ShareManager.getInstance().init(context, "YOUR_WECHAT_APP_ID")
    }

    /**
     * 上报App启动事件
     */
    fun sendStartEvent() {
        val eventObj = JSONObject();
        try {
            eventObj.put("event_id", "event_s_start")
            eventObj.put("element_content", "App启动")
            SensorHelper.sensorView(eventObj)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    fun initPlaceholder() {
    }

    /**
     * 小弟子模块样式定制
     */
    fun applyChildrenConfig(context: Context, configEntry: ConfigEntry) {
        val maxCount = configEntry.common.maxChildrenCount;
        ChildrenCapacityConfig.setMaxChildrenDefaultCount(maxCount);
        ChildrenResConfig.putPickChildBgRes(R.drawable.child_pick);
        ChildrenResConfig.putPrimaryTextColorRes(Color.parseColor(configEntry.phone.color.themeColor));
    }

    fun applyCommonConfig(configEntry: ConfigEntry) {
        CommonConfig.touristLegal = configEntry.phone.logicSwitch.touristLegal
    }

    /**
     * 该模块的资源配置
     */
    fun applyBookConfig() {
        BookResConfig.putSmallLogoImage(R.drawable.ic_book_small_logo)
    }

    fun applyCommonUiConfig(configEntry: ConfigEntry) {
        // 主样式按钮背景
        CommonUIConfig.setBtnMajor(R.drawable.bg_btn_major)
        // 次要按钮背景
        CommonUIConfig.setBtnSecondarySolid(R.drawable.bg_btn_secondary_solid)
        CommonUIConfig.setBtnSecondaryStroke(R.drawable.bg_btn_secondary_stroke)
        // 主样式小按钮背景
        CommonUIConfig.setBtnMajorSmall(R.drawable.bg_btn_major_small)
        CommonUIConfig.setBtnSecondarySolidSmall(R.drawable.bg_btn_secondary_solid_small)
        CommonUIConfig.setBtnSecondaryStrokeSmall(R.drawable.bg_btn_secondary_stroke)

        // 主样式自适应宽度按钮背景
        CommonUIConfig.setBtnAutoSizeMajor(R.drawable.bg_btn_auto_size)
        // 主样式弹窗按钮背景
        CommonUIConfig.setBtnDialogMajor(R.drawable.bg_btn_dialog_major)
        // 次样式弹窗按钮背景
        CommonUIConfig.setBtnDialogSecondary(R.drawable.bg_btn_dialog_secondary)

        // 主题头部设置
        CommonUIConfig.setHeaderSetting(R.drawable.phone_main_setting)
        // 主题头部刷新
        CommonUIConfig.setHeaderRefresh(R.drawable.ic_module_refresh_theme_ic)
        // 主题头部关闭按钮
        CommonUIConfig.setHeaderClose(R.drawable.ic_module_close_theme_ic)
        // 主题头部返回按钮
        CommonUIConfig.setHeaderBack(R.drawable.ic_back_theme_ic)

        // 主题色
        CommonUIConfig.setAppPrimaryColor(Color.parseColor(configEntry.phone.color.themeColor))
        // 设置12H
        CommonUIConfig.setIs12Hour(configEntry.common.is12Hour)

    }

    /**
     * 模块颜色设置
     */
    fun applyCourseConfig(configEntry: ConfigEntry) {
        CourseResConfig.putMyCourseBgRes(R.drawable.my_course_bg);
        CourseResConfig.putCourseCardCoverBg(R.drawable.course_card_cover_bg);
        CourseResConfig.putSubjectTabBgRes(
            arrayOf(
                R.drawable.course_a_tab_bg,
                R.drawable.course_b_tab_bg
            )
        );
        CourseResConfig.putMyCourseTabArrowRes(
            arrayOf(
                R.drawable.ic_course_list_select_arrow_a,
                R.drawable.ic_course_list_select_arrow_b
            )
        );
        CourseResConfig.putMyCourseTabColor(configEntry.pad.color.course.color_course_my_course_tab_text);
    }

    /**
     * 首页模块的颜色设置
     */
    fun applyStudyHomeConfig(context: Context, configEntry: ConfigEntry) {
        val colors = configEntry.pad.color.home.color_home_bg_android;
        StudyHomeResConfig.putStudyHomeBgRes(
            arrayOf(
                R.drawable.pad_home_student_bg1,
                R.drawable.pad_home_student_bg2,
                R.drawable.pad_home_student_bg3,
                R.drawable.pad_home_student_bg4
            ),
            colors.map { Color.parseColor(it) }
                .toTypedArray()
        );
        val messageBGColor = configEntry.pad.color.messageBGColor;
        StudyHomeResConfig.putStudyHomeMessageViewBGColor(
            if (messageBGColor.isNullOrEmpty()) {
                ContextCompat.getColor(context, R.color.message_view_bg_color)
            } else {
                Color.parseColor(messageBGColor)
            }
        );
        StudyHomeResConfig.putStudyHomeMyCourseIcon(R.drawable.ic_study_home_my_course);
        StudyHomeResConfig.putStudyHomeRefreshIcon(R.drawable.ic_study_home_refresh);
        StudyHomeResConfig.putStudyHomePullAnimIcon(
            arrayOf(
                R.drawable.ic_study_home_pull_arrow,
                R.drawable.ic_study_home_pull_releve,
                R.drawable.ic_study_home_pull_refresh
            )
        );

        PhoneHomeResConfig.putParentHomeSmallLogoImage(R.drawable.ic_book_small_logo);
    }

    fun applyMineSettings(configEntry: ConfigEntry) {
        MineModule.init(
            MineThemeConfig(
                siteName = configEntry.phone.text.text_mine_about_site_name,
            )
        )
        SettingsModule.init(
            themeConfig = SettingsConfig(
                reportTextRes = 2132017324,
                privacyURL = "https://www.studyapp.example/zh-hk/website/service/content/?key=LTYAXMQE4K038YAL&header=&faqim=",
            )
        )
    }

    /**
     * 根据项目来设置支持的语言
     */
    fun applyLanguageConfig(
        context: Context,
        configEntry: ConfigEntry,
        isSiteChanged: Boolean
    ) {
        // 创建后立即销毁一个WebView
        val webView = WebView(context)
        webView.destroy();
        val languages: List<String> = if (DeviceUtil.isPhone(context)) {
            configEntry.phone.logicSwitch.language
        } else {
            configEntry.pad.logicSwitch.language
        }
        val languageEntities = languages.mapNotNull { Language.getByTag(it) }
        val distinctLanguages = languageEntities.distinct()
        LanguageManager.setSupportLanguages(distinctLanguages)
        if (distinctLanguages.isNotEmpty()) {
            val language = LanguageManager.getAppLanguage()
            if (language == Language.system || isSiteChanged) {
                LanguageManager.setAppLanguage(distinctLanguages[0])
            } else if (!LanguageManager.hasSupportLanguage(language)) {
                LanguageManager.setAppLanguage(distinctLanguages[0])
            }
        }
        // 输出默认Locale信息
        val locale = Locale.getDefault()
        VLog.d(
            "AppConfig",
            "default local " +
                    "country:" + locale.country +
                    " displayCountry:" + locale.displayCountry +
                    " script:" + locale.script +
                    " displayLanguage:" + locale.displayLanguage +
                    " displayName:" + locale.displayName +
                    " displayVariant:" + locale.displayVariant +
                    " ISO3Country:" + locale.isO3Country
        )
    }

    private fun acceptAll(cbk: String): Boolean {
        return true;
    }
}

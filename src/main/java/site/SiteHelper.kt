package site

import android.app.Activity
import app.config.AppConfig
import com.melderio.cyvonex.engine.base.res.ResourcesManager

/**
 * Applies a business line chosen on the business page. The caller has already stored the new site
 * code, so the site's resources and configuration are loaded again for it.
 */
object SiteHelper {

    @JvmStatic
    fun onBusinessChanged(activity: Activity) {
        ResourcesManager.clearCacheResources()
        AppConfig.loadSiteConfig(activity.applicationContext, true)
    }
}

/*
 * Serves colors, drawables and text from an external APK, falling back to the host resources, by
 * subclassing Resources. The init block gets the APK from the loader factory and reads its package
 * name. It then builds a second AssetManager holding only that APK, added by reflection, and wraps
 * it in resourcesDelegate. The redirecting overrides take the host id's entry and type names and
 * look them up with getIdentifier in the external package. They use the external value when the
 * lookup returns a nonzero id, otherwise the host value. loaderFlag gates every redirect, so a
 * missing APK or a failed setup leaves all lookups on the host.
 */
package com.melderio.cyvonex.engine.base.res

import android.content.Context
import android.content.res.AssetManager
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.content.res.Resources
import android.content.res.loader.ResourcesLoader
import android.content.res.loader.ResourcesProvider
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.ParcelFileDescriptor
import android.util.DisplayMetrics
import androidx.annotation.DrawableRes
import com.melderio.cyvonex.engine.utils.VLog

class VKResources(
    context: Context,
    assetManager: AssetManager,
    resources: Resources,
    loaderFactory: ResourcesLoaderFactory = ResourcesLoaderImpl
) : Resources(
    assetManager, resources.displayMetrics,
    resources.configuration
) {
    /**
     * Host resources passed to the constructor; textSource falls back to them when a name has no
     * match in the external package.
     */
    private lateinit var sourceResources: Resources
    /**
     * Starts as the host resources and is replaced by a Resources over the external asset manager
     * once the APK is loaded.
     */
    private lateinit var resourcesDelegate: Resources
    private lateinit var assetManagerDelegate: AssetManager
    /**
     * Passed as the package argument to every getIdentifier call, so names resolve only inside the
     * APK's package.
     */
    private var externalPackageName: String? = null
    /**
     * Set to true only at the end of a completed setup branch in init; until then every override
     * serves host values.
     */
    private var loaderFlag = false

    companion object {
        const val TAG = "VKResources"
        /**
         * Gates the hex log in getColor and the name log in getColorStateList.
         */
        const val DEBUG = true

        // Loader-based replacement is disabled, so the reflective asset path is always used.
        private fun supportLoaders(): Boolean {
            return false
        }
    }

    init {
        sourceResources = resources
        assetManagerDelegate = assetManager
        resourcesDelegate = resources
        // Any exception thrown here leaves loaderFlag false and both delegates pointing at the
        // host objects, so the instance behaves like plain host resources.
        try {
            val apkFile = loaderFactory.getApkFile(context)
            VLog.i(TAG, "load external resources[${apkFile}] run.")
            if (apkFile?.exists() == true) {
                val archivePackageInfo = ResourcesManager.getArchivePackageInfo(
                    context, apkFile.absolutePath
                )
                externalPackageName = archivePackageInfo?.packageName
                if (!loaderFlag) {
                    if (supportLoaders() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        val resourcesLoader = ResourcesLoader()
                        val openParcelFileDescriptor =
                            ParcelFileDescriptor.open(apkFile, ParcelFileDescriptor.MODE_READ_ONLY)
                        val provider = ResourcesProvider.loadFromApk(openParcelFileDescriptor)
                        resourcesLoader.addProvider(provider)
                        addLoaders(resourcesLoader)
                        resourcesDelegate.addLoaders(resourcesLoader)
                        loaderFlag = true
                        openParcelFileDescriptor.close()
                    } else {
                        // The new AssetManager contains only the APK's assets, and the wrapper
                        // reuses the host display metrics and configuration so qualifier matching
                        // follows the host.
                        assetManagerDelegate = AssetManager::class.java.newInstance()
                        val addAssetPathMethod = AssetManager::class.java.getMethod(
                            "addAssetPath", String::class.java
                        )
                        addAssetPathMethod.invoke(
                            assetManagerDelegate, apkFile.absolutePath
                        )
                        resourcesDelegate = Resources(
                            assetManagerDelegate, resources.displayMetrics,
                            resources.configuration
                        )
                        loaderFlag = true
                        VLog.i(TAG, "external asset[${externalPackageName}] successful!")
                    }
                }
            } else {
                VLog.e(TAG, "external apk file not exists.")
            }
        } catch (e: Exception) {
            VLog.e(TAG, "external resources exception: ${e.stackTraceToString()}")
        }
    }

    /**
     * The host color is computed first and returned whenever the name has no external match or any
     * step throws. For example, a host id named primary of type color is looked up as
     * getIdentifier("primary", "color", externalPackageName), and a nonzero result replaces the
     * value; that external lookup ignores the theme argument.
     */
    override fun getColor(id: Int, theme: Theme?): Int {
        var colorInt = super.getColor(id, theme)
        try {
            val entryName = getResourceEntryName(id)
            val resourceName = getResourceName(id)
            val resourceTypeName = getResourceTypeName(id)
            VLog.d(
                TAG,
                "getColor entryName:$entryName resName:$resourceName $resourceTypeName $externalPackageName"
            )
            if (loaderFlag && !supportLoaders()) {
                val identifier = resourcesDelegate.getIdentifier(
                    entryName, resourceTypeName, externalPackageName
                )
                if (identifier != 0) {
                    colorInt = resourcesDelegate.getColor(identifier)
                }
            }
            // The mask drops the alpha byte, so 0x80FF0000 is logged as #FF0000.
            if (DEBUG) {
                VLog.d(
                    TAG,
                    "${entryName} -> hex color = ${
                        String.format(
                            "#%06X",
                            0xFFFFFF and colorInt
                        )
                    }"
                )
            }
        } catch (e: Exception) {
            VLog.e(TAG, "getColor exception: ${e.stackTraceToString()}")
        }
        return colorInt
    }

    /**
     * Only logs; the returned list always comes from the host lookup, with no redirection.
     */
    override fun getColorStateList(id: Int, theme: Theme?): ColorStateList {
        if (DEBUG) {
            VLog.d(
                TAG,
                "getColorStateList entryName:${getResourceEntryName(id)} resName:${getResourceName(id)} ${
                    getResourceTypeName(
                        id
                    )
                } $externalPackageName"
            )
        }
        val colorStateList = super.getColorStateList(id, theme)
        return colorStateList
    }

    /**
     * Reports the delegate's configuration; after loading, that is the configuration copied from
     * the host at construction.
     */
    override fun getConfiguration(): Configuration {
        return resourcesDelegate.configuration
    }

    override fun getDisplayMetrics(): DisplayMetrics {
        return resourcesDelegate.displayMetrics
    }

    @Deprecated("Deprecated in Java", ReplaceWith("getDrawable(id, null)"))
    @Throws(Resources.NotFoundException::class)
    override fun getDrawable(id: Int): Drawable? {
        return getDrawable(id, null)
    }

    @Deprecated("Deprecated in Java", ReplaceWith("getDrawableForDensity(id, density, null)"))
    @Throws(Resources.NotFoundException::class)
    override fun getDrawableForDensity(id: Int, density: Int): Drawable? {
        return getDrawableForDensity(id, density, null)
    }

    /**
     * Returns the Resources and id to read text from. With loaderFlag false, the pair is the
     * delegate, still the host, with the original id. Otherwise it is the external resources with
     * the matched id, or the host with the original id. A lookup that throws, such as a name query
     * on an unknown id, is treated as 0 and falls back.
     */
    private fun textSource(id: Int): Pair<Resources, Int> {
        if (!loaderFlag || supportLoaders()) return resourcesDelegate to id
        val identifier = try {
            resourcesDelegate.getIdentifier(
                getResourceEntryName(id), getResourceTypeName(id), externalPackageName
            )
        } catch (e: Exception) {
            0
        }
        return if (identifier != 0) resourcesDelegate to identifier else sourceResources to id
    }

    override fun getQuantityString(id: Int, quantity: Int): String {
        // Like the color and drawable paths, these text overrides map the id by name into the
        // external package, falling back to the host resources.
        val (res, resId) = textSource(id)
        return res.getQuantityString(resId, quantity)
    }

    override fun getQuantityText(id: Int, quantity: Int): CharSequence {
        val (res, resId) = textSource(id)
        return res.getQuantityText(resId, quantity)
    }

    /**
     * The superclass string is fetched only for the log; the returned value comes from textSource.
     */
    override fun getString(id: Int): String {
        val fakeStr = super.getString(id)
        val (res, resId) = textSource(id)
        val originStr = res.getString(resId)
        VLog.d(TAG, "fakeStr $fakeStr originStr: $originStr")
        // Compares the locales this instance was built with against those of the delegate.
        VLog.d(TAG, "${this} fakeLocale: ${super.getConfiguration().locales} originLocale: ${resourcesDelegate.configuration.locales}")
        return originStr
    }

    override fun getStringArray(id: Int): Array<String> {
        val (res, resId) = textSource(id)
        return res.getStringArray(resId)
    }

    override fun getText(id: Int): CharSequence {
        val (res, resId) = textSource(id)
        return res.getText(resId)
    }

    override fun getTextArray(id: Int): Array<CharSequence> {
        val (res, resId) = textSource(id)
        return res.getTextArray(resId)
    }

    /**
     * On O and above, density 0 asks for the current configuration's density; older versions pass
     * DENSITY_DEVICE_STABLE.
     */
    @Throws(Resources.NotFoundException::class)
    override fun getDrawable(@DrawableRes id: Int, theme: Theme?): Drawable? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getDrawableForDensity(id, 0, theme)
        } else {
            getDrawableForDensity(id, DisplayMetrics.DENSITY_DEVICE_STABLE, theme)
        }
    }

    /**
     * Uses the same name-mapping as getColor. Any exception, including one from the name lookups
     * in the first log, falls back to the superclass, which can still throw NotFoundException.
     */
    @Throws(Resources.NotFoundException::class)
    override fun getDrawableForDensity(id: Int, density: Int, theme: Theme?): Drawable? {
        return try {
            VLog.d(
                TAG,
                "getDrawable entryName:${getResourceEntryName(id)} resName:${getResourceName(id)} ${
                    getResourceTypeName(id)
                } $theme $externalPackageName"
            )
            if (!loaderFlag || supportLoaders()) {
                super.getDrawableForDensity(id, density, theme)
            } else {
                val entryName = getResourceEntryName(id)
                val resourceTypeName = getResourceTypeName(id)
                val identifier = resourcesDelegate.getIdentifier(
                    entryName, resourceTypeName, externalPackageName
                )
                if (identifier == 0) {
                    super.getDrawableForDensity(id, density, theme)
                } else {
                    resourcesDelegate.getDrawableForDensity(identifier, density, theme)
                }
            }
        } catch (e: Exception) {
            VLog.e(
                TAG,
                "getDrawableForDensity exception: ${e.stackTraceToString()}"
            )
            super.getDrawableForDensity(id, density, theme)
        }
    }

    /**
     * Formatting happens in the chosen Resources, so the format arguments apply to the external
     * plural string when one matches.
     */
    override fun getQuantityString(id: Int, quantity: Int, vararg formatArgs: Any): String {
        val (res, resId) = textSource(id)
        return res.getQuantityString(resId, quantity, *formatArgs)
    }

    /**
     * The fallback value applies in whichever Resources textSource selects.
     */
    override fun getText(id: Int, def: CharSequence?): CharSequence {
        val (res, resId) = textSource(id)
        return res.getText(resId, def)
    }

    /**
     * Formats with the selected string, so the external text must accept the same arguments as the
     * host text.
     */
    override fun getString(id: Int, vararg formatArgs: Any): String {
        val (res, resId) = textSource(id)
        return res.getString(resId, *formatArgs)
    }
}

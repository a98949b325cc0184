package config

import android.content.Context
import com.melderio.international.study.config.ConfigEntry
import config.assets.AssetsConfigLoader
import config.external.ExternalConfigLoader

/**
 * Loads a site configuration by file name. [getInstance] reads a copy in the app's files
 * directory when there is one, else the copy bundled in assets.
 */
interface ConfigLoader {
    fun load(context: Context, fileName: String): ConfigEntry?

    companion object {
        private val external = ExternalConfigLoader()
        private val assets = AssetsConfigLoader()
        private val instance = object : ConfigLoader {
            override fun load(context: Context, fileName: String): ConfigEntry? =
                external.load(context, fileName) ?: assets.load(context, fileName)
        }

        @JvmStatic
        fun getInstance(): ConfigLoader = instance
    }
}

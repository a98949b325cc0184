/*
 * Reads a UTF-8 JSON file from the app's assets and parses it into a ConfigEntry with Gson through
 * the instrumented wrapper. The result is stored in the config field and returned, so one instance
 * keeps its last parsed result across calls. A missing asset retries with site/config_us.json.
 */
package config.assets

import android.content.Context
import com.melderio.international.study.config.ConfigEntry
import com.melderio.cyvonex.engine.utils.VLog
import com.google.gson.Gson
import com.openrum.sdk.agent.engine.external.GsonInstrumentation
import com.openrum.sdk.agent.engine.external.Instrumented
import java.io.FileNotFoundException
import java.io.InputStreamReader
import kotlin.io.readText
import kotlin.text.Charsets
import config.ConfigLoader

@Instrumented
class AssetsConfigLoader : ConfigLoader {
    var config: ConfigEntry? = null

    override fun load(context: Context, fileName: String): ConfigEntry? {
        // An empty name returns null at once without touching the stored config.
        if (fileName.isEmpty()) {
            VLog.d("AssetsLoader", "load config error, because filename is empty.")
            return null
        }
        try {
            VLog.i(
                "AssetsLoader",
                "load config[$fileName] run[${Thread.currentThread().name}] with assets loader"
            )
            val inputStream = context.assets.open(fileName)
            val bufferReader = InputStreamReader(inputStream, Charsets.UTF_8)
            val configJson = bufferReader.readText()
            bufferReader.close()
            inputStream.close()
            // An empty file leaves config as it was, so the return is an earlier call's result or
            // null.
            if (configJson.length > 0) {
                config = GsonInstrumentation.fromJson(Gson(), configJson, ConfigEntry::class.java)
            }
        } catch (exception: FileNotFoundException) {
            VLog.i(
                "AssetsLoader",
                "load config file not found, then default config is site/config_us.json"
            )
            return load(context, "site/config_us.json") // 最近的加载不到的时候，加载默认的
        } catch (exception: Exception) {
            // Other failures, such as malformed JSON, are logged and fall through to return the
            // previously stored value.
            VLog.e("AssetsLoader", "load config exception: ${exception.stackTraceToString()}")
        }
        return config
    }

    companion object
}

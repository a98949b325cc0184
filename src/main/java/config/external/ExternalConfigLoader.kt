/*
 * Reads a UTF-8 JSON file from the app's private files directory and parses it into a ConfigEntry
 * with Gson through the instrumented wrapper. The name must point at an existing regular file,
 * otherwise null is returned before any read. Parsed results are stored in the config field, so an
 * empty file or a read or parse failure returns whatever an earlier call stored.
 */
package config.external

import android.content.Context
import com.melderio.international.study.config.ConfigEntry
import com.melderio.cyvonex.engine.utils.VLog
import com.google.gson.Gson
import com.openrum.sdk.agent.engine.external.GsonInstrumentation
import com.openrum.sdk.agent.engine.external.Instrumented
import java.io.File
import java.io.InputStream
import java.io.InputStreamReader
import kotlin.io.readText
import kotlin.text.Charsets
import config.ConfigLoader

@Instrumented
class ExternalConfigLoader : ConfigLoader {
    var config: ConfigEntry? = null

    override fun load(context: Context, fileName: String): ConfigEntry? {
        // fileName is resolved relative to context.filesDir.
        val file = File(context.filesDir, fileName)
        if (!file.exists()) {
            VLog.e("ExternalLoader", "loadConfig file not exits.")
            return null
        }
        if (!file.isFile) {
            VLog.e("ExternalLoader", "loadConfig the filename given is not a file")
            return null
        }
        // These are declared outside the try so the finally block can close whichever streams were
        // opened, even when reading throws.
        var bufferReader: InputStreamReader? = null
        var inputStream: InputStream? = null
        try {
            inputStream = file.inputStream()
            bufferReader = InputStreamReader(inputStream, Charsets.UTF_8)
            val configJson = bufferReader.readText()
            VLog.d("ExternalLoader", "readText: $configJson")
            if (configJson.length > 0) {
                // 解析外部的配置文件
                config = GsonInstrumentation.fromJson(Gson(), configJson, ConfigEntry::class.java)
            }
        } catch (exception: Exception) {
            VLog.e("ExternalLoader", "load config exception: ${exception.stackTraceToString()}")
        } finally {
            bufferReader?.close()
            inputStream?.close()
        }
        return config
    }

    companion object
}

package com.melderio.cyvonex.engine.network.interceptor

import com.melderio.cyvonex.engine.network.NetworkConfig
import com.melderio.cyvonex.engine.utils.VLog
import java.io.IOException
import okhttp3.a0_2
import okhttp3.b0_2
import okhttp3.r_2
import okhttp3.u_2
import okhttp3.z_2
import okio.c_2
import org.json.JSONObject

class ComInterceptor : u_2 {
    companion object {
        const val TAG = "ComInterceptor"
    }

    @Throws(IOException::class)
    override fun intercept(chain: u_2.a_2): b0_2 {
        // Only requests whose method matches "POST" or "GET" are rebuilt. Any other method keeps
        // its original contents.
        val request = rebuildRequest(chain.request())
        VLog.d(TAG,"intercept request method: "+request.h())
        return chain.a(request)
    }

    /**
     * A null body writes nothing, so this returns an empty string.
     */
    private fun getParamContent(body: a0_2?): String {
        val buffer: c_2 = c_2()
        body?.writeTo(buffer)
        return buffer.readUtf8()
    }

    private fun rebuildRequest(request: z_2): z_2 {
        var newRequest: z_2 = request
        if ("POST" == request.h()) {
            newRequest = rebuildPostRequest(request)
        } else if ("GET" == request.h()) {
            newRequest = rebuildGetRequest(request)
        }
        return newRequest
    }

    private fun rebuildGetRequest(request: z_2): z_2 {
        val strRealUrl: String = request.l().toString()
        val offset = strRealUrl.indexOf("?")

        // url拼接参数
        val urlBuilder = StringBuilder(strRealUrl)
        // Param参数
        val paramsArray = NetworkConfig.getCommonParams()
        // A "?" is added only when the URL has none yet. Nothing is appended when there are no
        // common params.
        if (!paramsArray.isEmpty()) {
            // First
            if (offset == -1) {
                urlBuilder.append("?")
            }

            // 循环加入param
            for (key in paramsArray.keys) {
                urlBuilder.append("&")
                urlBuilder.append(key)
                urlBuilder.append("=")
                urlBuilder.append(paramsArray[key])
            }
        }
        // 请求头的参数配置
        val headerArray = NetworkConfig.getCommonHeaders()

        val builder = request.i()
        // 循环加入header
        for ((key, value) in headerArray) {
            builder.a(key, value)
        }
        val strNewUrl = urlBuilder.toString()

        return builder.v(strNewUrl).b()
    }

    private fun rebuildPostRequest(request: z_2): z_2 {
        var oldRequestBody: a0_2? = request.a()
        var formBodyBuilder: r_2.a_2? = null

        val paramsArray = NetworkConfig.getCommonParams()
        // Form bodies are rebuilt field by field. Every other body type goes through the JSON path
        // below.
        if(request.a() is r_2) {
            formBodyBuilder = r_2.a_2()
            //post请求的公参配置 params参数
            oldRequestBody?.let { formBody ->
                val bodyBuilderSize: Int = (formBody as r_2).size()
                // Existing fields are copied first, so the common params come after them.
                for (i in 0 until bodyBuilderSize) {
                    formBodyBuilder.a(formBody.c(i), formBody.d(i))
                }
            }
            if (!paramsArray.isEmpty()) {
                // 循环加入Param
                for (key in paramsArray.keys) {
                    // Params with a null value are skipped here.
                    paramsArray[key]?.let { formBodyBuilder?.a(key, it) }
                }
            }
            oldRequestBody = formBodyBuilder?.c()
        } else {
            try {
                //json  toJson
                val jsonObject = if (oldRequestBody != null && request?.a()?.contentLength() == 0L) {
                    JSONObject()
                } else {
                    JSONObject(getParamContent(oldRequestBody))
                }
                if (!NetworkConfig.getCommonParams().isEmpty()) {
                    for (key in (NetworkConfig.getCommonParams().keys)) {
                        // A common param replaces a body key of the same name.
                        jsonObject.put(key, NetworkConfig.getCommonParams()[key])
                    }
                }
                // The rebuilt body keeps the original content type.
                oldRequestBody = a0_2.d(request?.a()?.contentType(), jsonObject.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        val builder = request.i()

        val headerArray = NetworkConfig.getCommonHeaders()
        // post请求的 公参配置 Header参数
        for ((key, value) in headerArray) {
            builder.a(key, value)
        }
        //替换掉原来的request
        return builder.l(request.h(), oldRequestBody).b()
    }

}

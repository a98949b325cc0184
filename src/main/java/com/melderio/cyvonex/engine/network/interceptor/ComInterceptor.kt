/*
 * Adds the shared parameters and headers from NetworkConfig to outgoing requests. intercept passes
 * each request through rebuildRequest. rebuildRequest sends POST to rebuildPostRequest and GET to
 * rebuildGetRequest, and leaves other methods untouched. The result is then handed on down the
 * chain. GET requests get the params appended to the query string, and POST requests get them
 * merged into a form or JSON body. Both also get the common headers appended.
 */
package com.melderio.cyvonex.engine.network.interceptor

import com.melderio.cyvonex.engine.network.NetworkConfig
import com.melderio.cyvonex.engine.utils.VLog
import java.io.IOException
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.Request
import okio.Buffer
import org.json.JSONObject

class ComInterceptor : Interceptor {
    companion object {
        const val TAG = "ComInterceptor"
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = rebuildRequest(chain.request())
        VLog.d(TAG,"intercept request method: "+request.method())
        return chain.proceed(request)
    }

    /**
     * Serializes the body into an in-memory buffer and reads it back as UTF-8 text; a null body
     * yields an empty string.
     */
    private fun getParamContent(body: RequestBody?): String {
        val buffer: Buffer = Buffer()
        body?.writeTo(buffer)
        return buffer.readUtf8()
    }

    private fun rebuildRequest(request: Request): Request {
        var newRequest: Request = request
        if ("POST" == request.method()) {
            newRequest = rebuildPostRequest(request)
        } else if ("GET" == request.method()) {
            newRequest = rebuildGetRequest(request)
        }
        return newRequest
    }

    private fun rebuildGetRequest(request: Request): Request {
        val strRealUrl: String = request.url().toString()
        // offset only decides whether a '?' must be opened; any existing query text is kept as is.
        val offset = strRealUrl.indexOf("?")

        // url拼接参数
        val urlBuilder = StringBuilder(strRealUrl)
        // Param参数
        val paramsArray = NetworkConfig.getCommonParams()
        if (!paramsArray.isEmpty()) {
            // First
            if (offset == -1) {
                urlBuilder.append("?")
            }

            // 循环加入param
            for (key in paramsArray.keys) {
                // Every pair starts with '&', so a URL with no query becomes path?&a=1 and one
                // with a query becomes path?x=0&a=1.
                urlBuilder.append("&")
                urlBuilder.append(key)
                urlBuilder.append("=")
                urlBuilder.append(java.net.URLEncoder.encode(paramsArray[key].toString(), "UTF-8"))
            }
        }
        // 请求头的参数配置
        val headerArray = NetworkConfig.getCommonHeaders()

        val builder = request.newBuilder()
        // 循环加入header
        for ((key, value) in headerArray) {
            // addHeader appends rather than replaces, so a header the request already has ends up
            // with two values.
            builder.addHeader(key, value)
        }
        val strNewUrl = urlBuilder.toString()

        return builder.url(strNewUrl).build()
    }

    private fun rebuildPostRequest(request: Request): Request {
        var oldRequestBody: RequestBody? = request.body()
        var formBodyBuilder: FormBody.Builder? = null

        val paramsArray = NetworkConfig.getCommonParams()
        // Only form bodies are rebuilt field by field; any other body type, or a missing body,
        // goes to the JSON branch.
        if(request.body() is FormBody) {
            formBodyBuilder = FormBody.Builder()
            //post请求的公参配置 params参数
            oldRequestBody?.let { formBody ->
                val bodyBuilderSize: Int = (formBody as FormBody).size()
                for (i in 0 until bodyBuilderSize) {
                    // The original fields are copied first, so the common params follow them in
                    // the new form.
                    formBodyBuilder.add(formBody.name(i), formBody.value(i))
                }
            }
            if (!paramsArray.isEmpty()) {
                // 循环加入Param
                for (key in paramsArray.keys) {
                    paramsArray[key]?.let { formBodyBuilder?.add(key, it) }
                }
            }
            oldRequestBody = formBodyBuilder?.build()
        } else {
            try {
                //json  toJson
                val jsonObject = if (oldRequestBody != null && request?.body()?.contentLength() == 0L) {
                    JSONObject()
                } else {
                    // If the body is not a JSON object, or is null (empty text), JSONObject
                    // throws, and the catch keeps the original body.
                    JSONObject(getParamContent(oldRequestBody))
                }
                if (!NetworkConfig.getCommonParams().isEmpty()) {
                    for (key in (NetworkConfig.getCommonParams().keys)) {
                        // put overwrites a key the caller already sent, so a common param replaces
                        // a body value with the same name.
                        jsonObject.put(key, NetworkConfig.getCommonParams()[key])
                    }
                }
                // The rebuilt body keeps the original content type.
                oldRequestBody = RequestBody.create(request?.body()?.contentType(), jsonObject.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        val builder = request.newBuilder()

        val headerArray = NetworkConfig.getCommonHeaders()
        // post请求的 公参配置 Header参数
        for ((key, value) in headerArray) {
            builder.addHeader(key, value)
        }
        //替换掉原来的request
        return builder.method(request.method(), oldRequestBody).build()
    }

}

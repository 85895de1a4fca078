/*
 * Rewrites each request it sees, except paths ending in app/check. The User-Agent is replaced, and
 * auth, device, network, version, random-id and channel headers are added. A POST body is
 * re-encoded as a JSON map after NetParamsUtil.dealParams. Token and network values are read per
 * request, and the screen size once per instance.
 */
package com.zalreren.pethelper.net

import android.os.Build

import com.squareup.moshi.Types
import com.tencent.vasdolly.helper.ChannelReaderUtil
import com.zalreren.pethelper.app.PetApplication
import com.zalreren.pethelper.op.ChannelPackageOp
import com.zalreren.pethelper.util.HttpUtil
import com.zalreren.pethelper.util.MoshiUtil
import com.zalreren.pethelper.util.NetParamsUtil
import com.zalreren.pethelper.util.NetworkUtil
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.deviceInfo
import com.zalreren.pethelper.util.deviceId
import com.zalreren.pethelper.util.ext.getApplication
import com.zalreren.pethelper.util.ext.getScreenHeight
import com.zalreren.pethelper.util.ext.getScreenWidth
import com.zalreren.pethelper.util.ext.toJson

import java.io.IOException
import java.nio.charset.Charset

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

import okio.Buffer

/**
 * Desc: 请求拦截器，添加自定义请求头并处理公共参数
 */
class RequestInterceptor : Interceptor {

    /**
     * Height comes first: a 1080x2400 portrait screen gives "2400*1080".
     */
    private val deviceResolution = "${getScreenHeight()}*${getScreenWidth()}"
    /**
     * Headers are appended, so only User-Agent is replaced. Authorization holds a Bearer token
     * only when one is stored and the path is not the token refresh, copywriting, banner or
     * announcement list; otherwise it is sent empty.
     */
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()//获取原始的originalRequest
        val oldBody = request.body
        // The check call goes out with its original headers and body.
        if (request.url.encodedPath.endsWith("app/check"))
            return chain.proceed(request)
        //获取请求构建器并设置请求头
        val builder = request.newBuilder().removeHeader("User-Agent")
            .addHeader("User-Agent", HttpUtil.getUserAgent())
            .addHeader("Authorization", if (SPHelper.contain("token") && !request.url.encodedPath.endsWith("v1/refresh/token") &&
                !request.url.encodedPath.endsWith("v1/copywriting_configuration/list") &&
                !request.url.encodedPath.endsWith("v1/banner/position/list") &&
                !request.url.encodedPath.endsWith("v1/announcement/page/list")
            )
                "Bearer ${SPHelper.getSp("token", "")}"
            else "")
            .addHeader("X-device-type", "Android")
            .addHeader("X-front-end", "1")
            .addHeader("X-device-id", deviceId)
            .addHeader("X-device-model", deviceInfo)
            .addHeader("X-device-version", "Android ${Build.VERSION.RELEASE}")
            .addHeader("X-device-resolution", deviceResolution)
            .addHeader("X-device-network", NetworkUtil.getNetWorkTypeName(PetApplication.mContext))
            .addHeader("X-device-telcom", NetworkUtil.cellularOperatorName)
            .addHeader(
                "X-app-version", try {
                    getApplication().packageManager.getPackageInfo(getApplication().packageName, 0).versionName!!
                } catch (e: Exception) {
                    e.printStackTrace()
                    "1.0.0"
                }
            )
            .addHeader("X-Random-Id", SPHelper.getUuid())
            .addHeader(
                "X-Android-channel",
                ChannelPackageOp.typeOf(ChannelReaderUtil.getChannel(PetApplication.mContext) ?: "").type.toString()
            )
        // Only POST requests with a body are rewritten; GET and bodyless POST requests keep their
        // body and get just the new headers.
        if (request.method == "POST" && oldBody != null) {
            val buffer = Buffer()//okio缓冲
            //将body写进缓冲区
            oldBody.writeTo(buffer)
            //解析请求体为字典，非纯字符串时保留其中的文字和数字，解析失败时使用空字典
            val bodyText = buffer.readString(Charset.forName("UTF-8"))
            // A JSON null body gives an empty map. A body whose values are not all strings makes
            // this typed parse throw and goes to scalarParams.
            val paramsMap = try {
                MoshiUtil.fromJson<Map<String, String>>(
                    jsonStr = bodyText,
                    Types.newParameterizedType(Map::class.java, String::class.java, String::class.java)
                ) ?: mutableMapOf()
            } catch (e: Exception) {
                // An entity sent whole (entity.toJson()) also holds the server's true/false
                // results: its text and number values are kept rather than dropping the whole body.
                scalarParams(bodyText)
            }
            val params = NetParamsUtil.dealParams(paramsMap)
            // The rebuilt body is always sent as application/json, whatever media type the
            // original body had.
            val newBody = params.toJson().toRequestBody("application/json".toMediaType())
            request = builder.post(newBody).build()
        } else {
            request = builder.build()
        }
        return chain.proceed(request)
    }

    /**
     * Moshi reads JSON numbers as Double, so whole numbers lose the ".0" (3.0 becomes "3", 2.5
     * stays "2.5"). Strings are kept, and booleans, nulls, arrays and objects are dropped. Any
     * failure, such as a body that is not a JSON object, yields an empty map.
     */
    private fun scalarParams(json: String): Map<String, String> = try {
        MoshiUtil.fromJson<Map<String, Any?>>(
            jsonStr = json,
            Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)
        ).orEmpty().mapNotNull { (key, value) ->
            when (value) {
                is String -> key to value
                is Double -> key to if (value % 1.0 == 0.0) value.toLong().toString() else value.toString()
                else -> null
            }
        }.toMap()
    } catch (e: Exception) {
        mutableMapOf()
    }
}

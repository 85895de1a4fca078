package com.zalreren.pethelper.net

import android.os.Build

import com.squareup.moshi.n_2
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
import com.zalreren.pethelper.util.ext.application
import com.zalreren.pethelper.util.ext.screenHeight
import com.zalreren.pethelper.util.ext.screenWidth
import com.zalreren.pethelper.util.ext.toJson

import java.io.IOException
import java.nio.charset.Charset

import okhttp3.Interceptor
import okhttp3.RequestBody
import okhttp3.o_2
import okhttp3.u_2

import okio.m

/**
 * Desc: 请求拦截器，添加自定义请求头并处理公共参数
 */
class RequestInterceptor : Interceptor {

    /**
     * Built once per interceptor as height*width, for example "2340*1080".
     */
    private val deviceResolution = "${screenHeight}*$screenWidth"
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): u_2 {
        var request = chain.request()//获取原始的originalRequest
        val oldBody = request.f()
        // Requests ending in "app/check" are forwarded untouched. For all others, Authorization
        // carries the stored bearer token unless the path is one of the four listed; otherwise it
        // is sent empty.
        if (request.q().x().endsWith("app/check"))
            return chain.c(request)
        //获取请求构建器并设置请求头
        val builder = request.n().t("User-Agent")
            .a("User-Agent", HttpUtil.getUserAgent())
            .a("Authorization", if (SPHelper.contain("token") && !request.q().x().endsWith("v1/refresh/token") &&
                !request.q().x().endsWith("v1/copywriting_configuration/list") &&
                !request.q().x().endsWith("v1/banner/position/list") &&
                !request.q().x().endsWith("v1/announcement/page/list")
            )
                "Bearer ${SPHelper.getSp("token", "")}"
            else "")
            .a("X-device-type", "Android")
            .a("X-front-end", "1")
            .a("X-device-id", deviceId)
            .a("X-device-model", deviceInfo)
            .a("X-device-version", "Android ${Build.VERSION.RELEASE}")
            .a("X-device-resolution", deviceResolution)
            .a("X-device-network", NetworkUtil.getNetWorkTypeName(PetApplication.mContext))
            .a("X-device-telcom", NetworkUtil.cellularOperatorName)
            .a(
                "X-app-version", try {
                    // A failed lookup or a null versionName (the !! throws) falls back to "1.0.0".
                    application.packageManager.getPackageInfo(application.packageName, 0).versionName!!
                } catch (e: Exception) {
                    e.printStackTrace()
                    "1.0.0"
                }
            )
            .a("X-Random-Id", SPHelper.uuid)
            .a(
                "X-Android-channel",
                ChannelPackageOp.typeOf(ChannelReaderUtil.getChannel(PetApplication.mContext) ?: "").type.toString()
            )
        // Only a POST with a body is re-encoded here.
        if (request.m() == "POST" && oldBody != null) {
            val buffer = m()//okio缓冲
            //将body写进缓冲区
            oldBody.writeTo(buffer)
            //解析请求体为字典，解析失败时使用空字典
            val paramsMap = try {
                // The body must be a flat JSON object of string values; a null result also gives
                // an empty map.
                MoshiUtil.fromJson<Map<String, String>>(
                    jsonStr = buffer.s0(Charset.forName("UTF-8")),
                    n_2.m(Map::class.java, String::class.java, String::class.java)
                ) ?: mutableMapOf()
            } catch (e: Exception) {
                mutableMapOf()
            }
            val params = NetParamsUtil.dealParams(paramsMap)
            // The rebuilt body is always sent as application/json, whatever the original content
            // type was.
            val newBody = RequestBody.Companion.b(params.toJson(), o_2.i.d("application/json"))
            request = builder.r(newBody).b()
        }
        return chain.c(request)
    }
}

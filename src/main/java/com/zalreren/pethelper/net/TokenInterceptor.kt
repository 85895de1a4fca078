/*
 * Refreshes the stored token and resends a request when its response carries the token-invalid
 * code. intercept sends the request once and, on that code, clears the stored token if this
 * request used it, then hands off to handleTokenInvalid. That method reads the JSON body into
 * params and passes its request_time to refreshToken, which serializes callers on this instance
 * and records refreshTime so requests sent before the last refresh only retry. On success the
 * request is rebuilt by initNewRequest with the current token and device headers; on failure it
 * may open the login screen and resends the original request.
 */
package com.zalreren.pethelper.net

import android.os.Build

import com.google.gson.Gson
import com.zalreren.pethelper.app.PetApplication
import com.zalreren.pethelper.constant.HttpErrorConstants
import com.zalreren.pethelper.entity.TokenBean
import com.zalreren.pethelper.util.ARouterUtil
import com.zalreren.pethelper.util.HttpUtil
import com.zalreren.pethelper.util.NetworkUtil
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.deviceId
import com.zalreren.pethelper.util.deviceInfo
import com.zalreren.pethelper.util.ext.loge
import com.zalreren.pethelper.util.ext.getAppVersionName
import com.zalreren.pethelper.util.ext.getScreenHeight
import com.zalreren.pethelper.util.ext.getScreenWidth

import java.io.IOException
import java.nio.charset.Charset
import java.util.HashMap

import com.google.gson.reflect.TypeToken

import kotlinx.coroutines.runBlocking

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

import okio.Buffer

import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.RxHttpJsonParam

/**
 *  @Des:  token过期拦截器
 */
class TokenInterceptor : Interceptor {

    /**
     * Computed once when the interceptor is built, as height*width, and sent as
     * X-device-resolution.
     */
    private val deviceResolution = "${getScreenHeight()}*${getScreenWidth()}"
    /**
     * Millis of the last successful refresh; 0 means none yet, so any positive numeric
     * request_time triggers one.
     */
    private var refreshTime = 0L

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var response = chain.proceed(request)
        // The refresh endpoint is excluded so a rejected refresh call never starts another
        // refresh.
        if (response.code == HttpErrorConstants.HTTP_TOKEN_INVALID_ERR && !request.url.encodedPath
                .endsWith("v1/refresh/token")
        ) {
            // Only a request carrying the current stored token clears it, so a stale request
            // arriving after another thread refreshed cannot wipe the new token.
            if (request.header("Authorization") == "Bearer ${SPHelper.getToken()}") {
                SPHelper.remove("token")
            }
            // Closed to release the first response before the request is sent again.
            response.close()
            response = handleTokenInvalid(chain, request)
        }
        return response
    }

    @Throws(IOException::class)
    private fun handleTokenInvalid(chain: Interceptor.Chain, request: Request): Response {
        // Stays empty when there is no body, leaving request_time null.
        var params = HashMap<String, String>()
        val body = request.body
        if (body != null) {
            val buffer = Buffer()
            body.writeTo(buffer)
            val charset = Charset.forName("utf-8")
            val parms = buffer.readString(charset)
            try {
                // 接口参数的格式必须是json格式
                params = Gson().fromJson<HashMap<String, String>>(
                    parms,
                    object : TypeToken<HashMap<String, String>>() {}.getType()
                )

            } catch (e: Exception) {
                // A body that is not a JSON object of strings falls back to empty params.
                params = HashMap<String, String>()
            }
            loge(params)
        }
        val time = params["request_time"]
        if (refreshToken(time)) {
            val newRequest = initNewRequest(request, params)
            return chain.proceed(newRequest)
        } else {
            if (SPHelper.isTokenRefreshFail()) {
                //刷新token失败重置状态
                SPHelper.setTokenRefreshFail(false)
                ARouterUtil.startActivity("/common/oneKeyLogin")
            }
        }
        // Reached when refreshing failed: the original request goes out unchanged, with its old
        // Authorization header.
        return chain.proceed(request)
    }

    //重新设置请求 初始化token等数据
    private fun initNewRequest(request: Request, params: HashMap<String, String>): Request {
        // Every retry is rebuilt as a JSON POST to the same URL with params as its body, whatever
        // the original method; the listed public paths and a missing token get an empty
        // Authorization value.
        val builder: RxHttpJsonParam = RxHttp.postJson(request.url.toString())
            .removeAllHeader("User-Agent").addHeader("User-Agent", HttpUtil.getUserAgent())
            // 刷新token及公开接口不带token
            var token=if(SPHelper.contain("token")
                && !request.url.encodedPath.endsWith("v1/refresh/token")
                && !request.url.encodedPath.endsWith("v1/copywriting_configuration/list")
                && !request.url.encodedPath.endsWith("v1/banner/position/list")
                && !request.url.encodedPath.endsWith("v1/announcement/page/list")
            ){
                "Bearer ${SPHelper.getToken()}"
            }else ""

        /**更新Token为新的*/
        return builder.addHeader("Authorization",token).addHeader("X-device-type", "Android")
            .addHeader("X-front-end", "1")
            .addHeader("X-device-id", deviceId)
            .addHeader("X-device-model", deviceInfo)
            .addHeader("X-device-version", "Android " + Build.VERSION.RELEASE)
            .addHeader("X-device-resolution", deviceResolution)
            .addHeader("X-device-network", NetworkUtil.getNetWorkTypeName(PetApplication.mContext))
            .addHeader("X-device-telcom", NetworkUtil.cellularOperatorName)
            .addHeader("X-app-version", getAppVersionName())
            .addHeader("X-Random-Id", SPHelper.getUuid())
            .addAll(params)
            .buildRequest()
    }

    private fun refreshToken(time: String?): Boolean {
        val now = System.currentTimeMillis()
        // One refresh at a time: concurrent failing requests wait here, and later ones see the
        // updated refreshTime.
        synchronized(this) {
            var requestTime = now
            try {
                // A null time becomes the text "null", which fails toLong, so the catch leaves now
                // in place.
                requestTime = time.toString().toLong()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // A null or non-numeric time counts as the time this call began, so such requests
            // refresh unless a refresh finished while they waited. Example: with refreshTime 1000,
            // request_time 900 retries with the stored token, while 1200 refreshes.
            if (requestTime <= refreshTime) {
                // True here means retry with the token another caller already refreshed.
                return true
            }
            synchronized(this) {
                if (requestTime > refreshTime) {
                    try {
                        // Blocks this OkHttp thread until the refresh call returns; refreshTime
                        // and both tokens are stored only after a parsed success.
                        runBlocking(block = {
                            val savedRefreshToken = SPHelper.getSp("refreshToken", "").toString()
                            val q = RxHttp.postJson("v1/refresh/token")
                            val data = HashMap<String, String>()
                            data["refresh_token"] = savedRefreshToken
                            val tokenBean = q.addAll(data)
                                .toParser(object : ResponseParser<TokenBean>() {}).await()
                            refreshTime = System.currentTimeMillis()
                            SPHelper.putSp("token", tokenBean.access_token)
                            SPHelper.putSp("refreshToken", tokenBean.refresh_token)
                        })
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // Any failure, network or parsing, returns false so handleTokenInvalid may
                        // route to login.
                        return false
                    }
                }
            }
            return true
        }
    }

}

package com.zalreren.pethelper.net

import android.os.Build

import com.google.gson.Gson
import com.zalreren.pethelper.app.PetApplication
import com.zalreren.pethelper.util.ARouterUtil
import com.zalreren.pethelper.util.HttpUtil
import com.zalreren.pethelper.util.NetworkUtil
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.deviceId
import com.zalreren.pethelper.util.deviceInfo
import com.zalreren.pethelper.util.ext.loge
import com.zalreren.pethelper.util.ext.screenHeight
import com.zalreren.pethelper.util.ext.screenWidth
import com.zalreren.pethelper.util.ext.versionName

import java.io.IOException
import java.nio.charset.Charset
import java.util.HashMap

import f.s.b.j.a_2

import k.a.j_2

import n.t_2
import n.u_2

import o.m_2

import okhttp3.Interceptor

import r.e.h.l_2
import r.e.h.q_2

import rxhttp.h0

/**
 *  @Des:  token过期拦截器
 */
class TokenInterceptor : Interceptor {

    /**
     * Computed once at construction, height first, for example "2400*1080".
     */
    private val deviceResolution = "${screenHeight}*${screenWidth}"
    private var refreshTime = 0L

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): u_2 {
        val request = chain.request()
        var response = chain.c(request)
        // The refresh endpoint is excluded so that its own 401 cannot start another refresh.
        if (response.u0() == 401 && !request.q().x()
                .endsWith("v1/refresh/token")
        ) {
            // With the stored token removed, a failed refresh leaves the rebuilt request with an
            // empty token.
            SPHelper.remove("token")
            response.close()
            response = handleTokenInvalid(chain, request)
        }
        return response
    }

    @Throws(IOException::class)
    private fun handleTokenInvalid(chain: Interceptor.Chain, request: t_2): u_2 {
        var params = HashMap<String, String>()
        val body = request.f()
        if (body != null) {
            val buffer = m_2()
            body.writeTo(buffer)
            val charset = Charset.forName("utf-8")
            val parms = buffer.o0(charset)
            try {
                // 接口参数的格式必须是json格式
                params = Gson().o<HashMap<String, String>>(
                    parms,
                    object : a_2<HashMap<String, String>>() {}.getType()
                )

            } catch (e: Exception) {
                // A body that is not a JSON string map falls back to an empty map, so request_time
                // is missing.
                params = HashMap<String, String>()
            }
            params.loge()
        }
        val time = params["request_time"]
        if (refreshToken(time)) {
            val newRequest = initNewRequest(request, params)
            return chain.c(newRequest)
        } else {
            // The flag is cleared first, so the login page opens only once per recorded failure.
            if (SPHelper.isTokenRefreshFail) {
                //刷新token失败重置状态
                SPHelper.isTokenRefreshFail = false
                ARouterUtil.startActivity("/common/oneKeyLogin")
            }
        }
        // The original request is sent again unchanged, with its old headers.
        return chain.c(request)
    }

    //重新设置请求 初始化token等数据
    private fun initNewRequest(request: t_2, params: HashMap<String, String>): t_2 {
        val builder: q_2 = l_2.U(request.q().toString())
            .b0("User-Agent").k("User-Agent", HttpUtil.getUserAgent())
            // 刷新token及公开接口不带token
            var token=if(SPHelper.contain("token")
                && !request.q().x().endsWith("v1/refresh/token")
                && !request.q().x().endsWith("v1/copywriting_configuration/list")
                && !request.q().x().endsWith("v1/banner/position/list")
                && !request.q().x().endsWith("v1/announcement/page/list")
            ){
                "Bearer ${SPHelper.token}"
            }else ""

        /**更新Token为新的*/
        return builder.k("Authorization",token).k("X-device-type", "Android")
            .k("X-front-end", "1")
            .k("X-device-id", deviceId)
            .k("X-device-model", deviceInfo)
            .k("X-device-version", "Android " + Build.VERSION.RELEASE)
            .k("X-device-resolution", deviceResolution)
            .k("X-device-network", NetworkUtil.getNetWorkTypeName(PetApplication.mContext))
            .k("X-device-telcom", NetworkUtil.getCellularOperatorName())
            .k("X-app-version", versionName)
            .k("X-Random-Id", SPHelper.uuid)
            .I0(params)
            .p()
    }

    private fun refreshToken(time: String?): Boolean {
        // Concurrent 401s queue on this lock, so the first refresh moves refreshTime and the rest
        // take the early return.
        synchronized(this) {
            var requestTime = 0L
            try {
                requestTime = time.toString().toLong()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // A null or non-numeric time parses as 0, which is never above refreshTime, so such
            // requests retry without refreshing. Example: with refreshTime 1000, request_time 900
            // retries with the stored token, while 1200 refreshes.
            if (requestTime <= refreshTime) {
                return true
            }
            synchronized(this) {
                if (requestTime > refreshTime) {
                    try {
                        j_2.g(block = {
                            val savedRefreshToken = SPHelper.getSp("refreshToken", "").toString()
                            val q = l_2.U("v1/refresh/token")
                            val data = HashMap<String, String>()
                            data["refresh_token"] = savedRefreshToken
                            val tokenBean = q.I0(data)
                                .h0(object : ResponseParser<TokenBean>() {}).c()
                            refreshTime = System.currentTimeMillis()
                            SPHelper.putSp("token", tokenBean.access_token)
                            SPHelper.putSp("refreshToken", tokenBean.refresh_token)
                        })
                    } catch (e: Exception) {
                        e.printStackTrace()
                        return false
                    }
                }
            }
            return true
        }
    }

}

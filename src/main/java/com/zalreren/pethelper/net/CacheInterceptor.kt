/*
 * Sets a Cache-Control header on every request before proceeding, choosing it by network
 * availability at call time: online allows five-second reuse, offline asks for cached data up to a
 * week old.
 */
package com.zalreren.pethelper.net

import com.zalreren.pethelper.app.PetApplication
import com.zalreren.pethelper.util.NetworkUtil
import okhttp3.Interceptor
import okhttp3.Response

/**
 * @Description : 网络缓存策略
 */
class CacheInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // 判断是否有网
        request.let {
            // Offline, max-stale is 60*60*24*7 = 604800 seconds; with only-if-cached OkHttp
            // answers 504 rather than using the network when no cache entry fits.
            val newRequest =
                if (NetworkUtil.isNetworkAvailable(PetApplication.mContext)) {
                    // 有网获取线上数据，缓存五秒
                    it.newBuilder()
                        .header("Cache-Control", "public, max-age=${5}")
                        .build()
                } else {
                    // 无网以本地缓存数据为准一周
                    it.newBuilder().header(
                        "Cache-Control",
                        "public, only-if-cached, max-stale=${60 * 60 * 24 * 7}"
                    )
                        .build()
                }
            return chain.proceed(newRequest)
        }
    }
}

/*
 * Builds the OkHttpClient that RxHttp uses and installs it with a Moshi converter and a global
 * cache; these settings reach only requests made after init.
 */
package com.zalreren.pethelper.net

import android.app.Application

import java.io.File
import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import rxhttp.RxHttpPlugins
import rxhttp.wrapper.cahce.CacheMode
import rxhttp.wrapper.converter.MoshiConverter

/**
 * Desc: 网络请求配置
 */
object RxHttpManager {

    fun init(context: Application) {
        // cookie存储路径
        File(context.externalCacheDir, "RxHttpCookie")
        // Application interceptors run in the order added, so TokenInterceptor sees the request
        // after RequestInterceptor has rewritten its headers and body.
        val builder = OkHttpClient.Builder()//OkHttp自定义配置
                .connectTimeout(10, TimeUnit.SECONDS)//连接超时
                .writeTimeout(10, TimeUnit.SECONDS)//写超时
                .readTimeout(10, TimeUnit.SECONDS)//读超时
                .addInterceptor(RequestInterceptor())//添加公共请求头拦截器
                .addInterceptor(TokenInterceptor())//添加token拦截器
                .dns(ApiDns())//优先使用IPv4地址
                .build()
        // 设置缓存
        val cacheDir = File(context.externalCacheDir, "RxHttpCache")
        // The cache holds up to 100000 bytes, its entries stay valid for 86400000 ms (24 hours),
        // and it is written after successful network responses. The excluded timestamp keys are
        // left out of cache keys.
        RxHttpPlugins.init(builder)
            .setDebug(
                false,
                true
            ) //全局是否打印请求、响应内容log，同时设置是否只打印指定tag的请求
            .setConverter(MoshiConverter.create())
            /*设置全局缓存,如需子请求单独设置缓存，
                                     可通过 Param.setCacheMode(CacheMode) 和 Param.setCacheValidTime(long)
                                     为每个请求单独设置*/
            .setCache(cacheDir, 100000, CacheMode.NETWORK_SUCCESS_WRITE_CACHE,
                86400000
            )
            .setExcludeCacheKeys("time","SIGN_TYPE","request_time","TIMESTAMP")
    }
}

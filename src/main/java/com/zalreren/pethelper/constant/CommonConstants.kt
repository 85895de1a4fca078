package com.zalreren.pethelper.constant

import rxhttp.wrapper.cahce.CacheMode

/**
 * 通用常量：列表请求的缓存方式
 */
object CommonConstants {

    /** 先请求网络，失败时读缓存 */
    val REQUEST_NETWORK: CacheMode = CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE

    /** 先读缓存，没有缓存时请求网络 */
    val READ_CACHE: CacheMode = CacheMode.READ_CACHE_FAILED_REQUEST_NETWORK
}

/*
 * Holds the default base URL, read once from SPHelper when the object loads, plus a separate named
 * domain for update calls.
 */
package com.zalreren.pethelper.net

import com.zalreren.pethelper.util.SPHelper

import kotlin.jvm.JvmField

import rxhttp.wrapper.annotation.DefaultDomain
import rxhttp.wrapper.annotation.Domain

object Url {
    @JvmField
    @DefaultDomain //设置为默认域名
    var baseUrl = SPHelper.getPetBaseUrl()

    /**
     * 蒲公英相关接口配置
     */
    @JvmField
    @Domain(name = "pgyUpdate")
    var pgyUpdate = "https://www.pgyer.com/apiv2/"
}

/*
 * Moshi-mapped region node whose districts list nests further nodes of the same type; every field
 * defaults to empty.
 */
package com.zalreren.pethelper.util.cityData

import com.squareup.moshi.JsonClass

/**
 * 省市区数据bean
 */

@JsonClass(generateAdapter = true)
data class ServeCityInfoBean(var citycode: String = "",
                             var adcode: String = "",
                             var name: String = "",
                             var center: String = "",
                             var level: String = "",
                             var districts: List<ServeCityInfoBean> = emptyList()) {
    /**
     * Only citycode and adcode decide equality, so nodes that differ only in name, center, level
     * or districts compare equal; hashCode uses the same two fields.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is ServeCityInfoBean) {
            other.citycode == citycode && other.adcode == adcode
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return 31 * citycode.hashCode() + adcode.hashCode()
    }

}

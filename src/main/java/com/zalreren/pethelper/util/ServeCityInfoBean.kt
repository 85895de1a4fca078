/*
 * Holds a region record with nested child districts. Equality and hashing use only citycode and
 * adcode, so name, center, level and districts are ignored.
 */
package com.zalreren.pethelper.util

data class ServeCityInfoBean(
    var citycode: String,
    var adcode: String,
    var name: String,
    var center: String,
    var level: String,
    var districts: ArrayList<ServeCityInfoBean>
) {
    override fun equals(other: Any?): Boolean {
        return if (other is ServeCityInfoBean) {
            return other.citycode == this.citycode && other.adcode == this.adcode
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return 31 * citycode.hashCode() + adcode.hashCode()
    }
}

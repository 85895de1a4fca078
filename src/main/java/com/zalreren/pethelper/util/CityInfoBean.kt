/*
 * Region tree node whose cityList holds child nodes of the same type.
 */
package com.zalreren.pethelper.util

data class CityInfoBean(
    var id: String,
    var name: String,
    var cityList: ArrayList<CityInfoBean>
)

package com.zalreren.pethelper.util.cityData

/**
 * 省市区数据bean
 */
data class CityInfoBean(var id: String,
                        var name: String,
                        var cityList: MutableList<CityInfoBean>)

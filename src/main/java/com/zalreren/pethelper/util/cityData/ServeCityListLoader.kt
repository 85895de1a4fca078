/*
 * Loads a bundled JSON asset of regions nested as province, city and district into in-memory
 * lookup maps, then answers menu and list queries from those maps. `initJsonData` must run before
 * any query, because every map starts empty and each query then returns an empty list. The query
 * methods only read the shared maps. Each query picks the first matching key and sorts its results
 * by adcode.
 */
package com.zalreren.pethelper.util.cityData

import android.content.Context
import com.squareup.moshi.Types
import com.zalreren.pethelper.util.MoshiUtil

/**
 * @Describe 地区加载工具
 */
object ServeCityListLoader {

    /** 地区数据*/
    private const val cityData = "serve_city_data.json"

    /** 省级行政区数据*/
    private var provinceData = listOf<ServeCityInfoBean>()

    /** key: 省份 --> value: 属于该省的市级地区列表（包含 直辖市）*/
    private var provinceCityMap = hashMapOf<ServeCityInfoBean, List<ServeCityInfoBean>>()

    /** key: 市级地区 --> value: 所属省份（包含 直辖市）*/
    var cityProvinceMap = hashMapOf<ServeCityInfoBean, ServeCityInfoBean>()

    /** key: 市级地区 --> value: 属于该市的区级地区列表*/
    private var cityDistrictMap = hashMapOf<ServeCityInfoBean, List<ServeCityInfoBean>>()

    /**
     * 读取本地json文件流，获取字符串
     */
    private fun getJson(context: Context, fileName: String): String {
        val stringBuilder = StringBuilder()
        // Lines are joined with no separator, which is fine for JSON, and `use` closes the asset
        // stream even if reading fails.
        context.assets.open(fileName).bufferedReader().use {
            var line: String? = it.readLine()
            while (line != null) {
                stringBuilder.append(line)
                line = it.readLine()
            }
        }
        return stringBuilder.toString()
    }

    /**
     * 查询地区下 的所有地区列表
     */
    fun getCityByAdCode(adCode: String): MutableList<ServeCityInfoBean> {
        val result = mutableListOf<ServeCityInfoBean>()

        // Only the first province with this adcode is used, and no match yields an empty list.
        provinceCityMap.keys.filter { it.adcode == adCode }.apply {
            if (isNotEmpty()) {
                // For these four adcodes the province's children are flattened one level, so their
                // districts are returned instead of the children themselves.
                if (this[0].adcode == "110000" || this[0].adcode == "120000" || this[0].adcode == "310000" || this[0].adcode == "500000") {
                    this[0].districts.forEach { dis ->
                        result.addAll(dis.districts)
                    }
                } else {
                    result.addAll(this[0].districts)
                }
            }
        }


        /**
         * 排序
         */
        if (result.size > 1) {
            // Adcodes are strings, so the sort compares them lexicographically.
            result.sortBy { it.adcode }
        }

        return result
    }

    /**
     * 地区左侧菜单数据
     */
    fun getCityMenuData(cityCode: String): List<ServeCityInfoBean> {
        val result = mutableListOf<ServeCityInfoBean>()

        // The city code only gates the result, which is the matched city followed by every
        // province that has children, sorted by adcode.
        cityProvinceMap.keys.filter { it.citycode == cityCode }.apply {
            if (isNotEmpty()) {
                result.add(this[0])
                result.addAll(
                    provinceCityMap.keys.sortedBy { it.adcode }
                )
            }
        }


        return result
    }

    /**
     * 通过 城市 CODE 获取 该地区内的 区列表
     */
    fun getDisByCityCode(cityCode: String): List<ServeCityInfoBean> {
        val result = mutableListOf<ServeCityInfoBean>()

        // If several cities share a citycode, sorting first makes the lowest adcode the one whose
        // districts are returned.
        cityDistrictMap.keys.filter { it.citycode == cityCode }
            .sortedBy { it.adcode }
            .apply {
                if (isNotEmpty()) {
                    result.addAll(this[0].districts.sortedBy { it.adcode })
                    // A synthetic "不限" entry copied from the matched city goes in at index 0 after
                    // the sort, so it always stays first.
                    result.add(
                        0, ServeCityInfoBean(
                            this[0].citycode,
                            "",
                            "不限",
                            this[0].center,
                            this[0].level,
                            this[0].districts
                        )
                    )
                }
            }

        return result
    }

    /**
     * 解析地区 数据
     */
    fun initJsonData(context: Context) {

        /**
         * 获取地区 json数据
         */
        val jsonData = ServeCityListLoader.getJson(context, cityData)

        // A null parse result becomes an empty list, leaving all maps untouched.
        provinceData = MoshiUtil.fromJson(jsonData, Types.newParameterizedType(
            List::class.java,
            ServeCityInfoBean::class.java)
        ) ?: arrayListOf()

        // A province gets a province-to-cities entry only if it has children, and a city gets a
        // city-to-districts entry only if it has districts. Every city gets a city-to-province
        // entry.
        provinceData.forEach { province ->
            // 遍历该省份的所有城市
            val cityList = arrayListOf<ServeCityInfoBean>()
            province.districts.forEach { city ->
                cityList.add(city)
                // 获取区域列表
                val disList = arrayListOf<ServeCityInfoBean>()
                city.districts.forEach { dis ->
                    disList.add(dis)
                }
                if (disList.isNotEmpty()) {
                    cityDistrictMap[city] = disList
                }
                cityProvinceMap[city] = province
            }
            if (cityList.isNotEmpty()) {
                provinceCityMap[province] = cityList
            }
        }


    }
}

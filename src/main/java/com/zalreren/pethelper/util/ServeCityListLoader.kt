/*
 * Loads a nested JSON asset of regions into a three-level tree and indexes it in memory for menu
 * lookups. initJsonData must run first: Gson parses the asset into top-level entries whose
 * districts hold second-level entries, which in turn hold third-level ones, and the loop fills
 * three maps keyed by those entries. The query methods only read these maps, so before
 * initialization they return empty lists. The maps are shared mutable state on a singleton, and a
 * second initJsonData call adds to them without clearing them.
 */
package com.zalreren.pethelper.util

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.BufferedReader
import java.io.InputStreamReader

object ServeCityListLoader {

    /**
     * 需要提供服务的城市列表
     */
    private const val CITY_DATA = "serve_city_code.json"

    /**
     * 省市区数据
     */
    private var mProListData: ArrayList<ServeCityInfoBean> = ArrayList()

    /**
     * 省对应对市的Map
     */
    var provinceCityMap: HashMap<ServeCityInfoBean, List<ServeCityInfoBean>> = HashMap()
    /**
     * 市对应省的Map
     */
    var cityProvinceMap: HashMap<ServeCityInfoBean, ServeCityInfoBean> = HashMap()
    /**
     * 城市对应区Map
     */
    private var cityDistrictMap: HashMap<ServeCityInfoBean, List<ServeCityInfoBean>> = HashMap()

    /**
     * 读取assets中的json文本
     */
    private fun getJson(context: Context, fileName: String): String {
        val stringBuilder = StringBuilder()
        val assetManager = context.assets
        // The use block closes the reader even when reading fails; an asset that cannot be opened
        // throws out to initJsonData.
        BufferedReader(
            InputStreamReader(
                assetManager.open(fileName)
            )
        ).use { bf ->
            var line: String?
            while (true) {
                line = bf.readLine()
                if (line == null) {
                    break
                }
                // Lines are joined with no separator, so the returned text has no line breaks.
                stringBuilder.append(line)
            }
        }
        return stringBuilder.toString()
    }


    /**
     * 根据省份编码获取对应的市区列表
     */
    fun getCityByAdCode(adCode: String): List<ServeCityInfoBean> {
        val result = ArrayList<ServeCityInfoBean>()
        // Only top-level entries that have at least one child are keys here, and only the first
        // match is used.
        val filter = provinceCityMap.keys.filter { it.adcode == adCode }
        if (filter.isNotEmpty()) {
            // For these four codes the result skips a level, returning the children of each child:
            // a top entry with one child holding 16 entries yields those 16, not the single child.
            if (filter[0].adcode in listOf("110000", "120000", "310000", "500000")) {
                filter[0].districts.forEach {
                    result.addAll(it.districts)
                }
            } else {
                result.addAll(filter[0].districts)
            }
        }
        if (result.size > 1) {
            // adcode is compared as a string, so ordering is by characters rather than by numeric
            // value.
            result.sortBy { it.adcode }
        }
        return result
    }

    /**
     * 根据城市编号获取省列表
     */
    fun getCityMenuData(cityCode: String): List<ServeCityInfoBean> {
        val result = ArrayList<ServeCityInfoBean>()
        // The keys are every second-level entry, so this matches a city-level citycode; no match
        // gives an empty list.
        val filter = cityProvinceMap.keys.filter { it.citycode == cityCode }
        if (filter.isNotEmpty()) {
            // The matched second-level entry comes first, followed by every top-level entry that
            // has children, sorted by adcode.
            result.add(filter[0])
            result.addAll(provinceCityMap.keys.sortedBy { it.adcode })
        }
        return result
    }

    /**
     * 根据城市编号获取区列表
     */
    fun getDisByCityCode(cityCode: String): List<ServeCityInfoBean> {
        val result = ArrayList<ServeCityInfoBean>()
        // Several entries may share a citycode; sorting first makes filter[0] the one with the
        // smallest adcode.
        val filter = cityDistrictMap.keys.filter { it.citycode == cityCode }
            .sortedBy { it.adcode }
        if (filter.isNotEmpty()) {
            result.addAll(
                filter[0].districts.sortedBy { it.adcode })
            // A synthetic entry labelled 不限 with an empty second field and the matched city's
            // citycode, center, level and districts is put at index 0, ahead of the sorted
            // districts.
            result.add(
                0,
                ServeCityInfoBean(
                    filter[0].citycode,
                    "",
                    "不限",
                    filter[0].center,
                    filter[0].level,
                    filter[0].districts
                )
            )
        }
        return result
    }

    /**
     * 初始化城市json数据
     */
    fun initJsonData(context: Context) {
        /**
         * 获取assets本地省市等json数据
         */
        val jsonData = getJson(context, CITY_DATA)
        //用Gson 转成实体
        val serveCityList = object : TypeToken<List<ServeCityInfoBean>>() {}.type
        mProListData = Gson().fromJson(jsonData, serveCityList)

        for (i in mProListData.indices) {
            //该省的城市列表（第二级）
            val cityList: ArrayList<ServeCityInfoBean> = ArrayList()

            for (j in mProListData[i].districts.indices) { //遍历该省份的所有城市
                val cityName: ServeCityInfoBean = mProListData[i].districts[j]
                cityList.add(cityName) // 添加城市
                //该城市的所有地区列表
                val cityAreaList: ArrayList<ServeCityInfoBean> = ArrayList()

                for (k in mProListData[i].districts[j].districts.indices) {
                    cityAreaList.add(mProListData[i].districts[j].districts[k])// 添加该城市所有地区数据
                }

                // Cities with no districts stay out of cityDistrictMap, so getDisByCityCode
                // returns an empty list for them, yet they still enter cityProvinceMap below.
                if (cityAreaList.isNotEmpty()) {
                    //市区map
                    cityDistrictMap[mProListData[i].districts[j]] = cityAreaList
                }
                //市省map
                cityProvinceMap[mProListData[i].districts[j]] = mProListData[i]
            }

            // Top-level entries with no cities are omitted, so getCityByAdCode and getCityMenuData
            // cannot find them.
            if (cityList.isNotEmpty()) {
                //省市map
                provinceCityMap[mProListData[i]] = cityList
            }
        }
    }
}

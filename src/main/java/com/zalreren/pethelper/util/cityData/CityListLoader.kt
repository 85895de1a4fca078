/*
 * Reads a bundled JSON asset of nested CityInfoBean entries, parses it with Gson and flattens it
 * into two index-aligned lists of names for a picker. initJsonData must run before options1Items
 * or options2Items are read. It calls getJson, stores the parsed provinces, then appends one entry
 * to each list per province.
 */
package com.zalreren.pethelper.util.cityData

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.BufferedReader
import java.io.InputStreamReader

object CityListLoader {
    // 省市区数据表
    private const val cityData: String = "china_city_data.json"

    /**
     * First-level names, one per province, in asset order.
     */
    val options1Items: MutableList<String> = mutableListOf()
    /**
     * options2Items[i] holds the second-level names for options1Items[i].
     */
    val options2Items: MutableList<List<String>> = mutableListOf()

    /**
     * 获取json省市区数据
     */
    private fun getJson(context: Context, fileName: String): String {
        val stringBuilder = StringBuilder()
        BufferedReader(
            InputStreamReader(
                context.assets.open(fileName)
            )
        ).use { bf ->
            var line: String?
            while (bf.readLine().also { line = it } != null) {
                stringBuilder.append(line)
            }
        }
        return stringBuilder.toString()
    }

    // 省级城市列表(第一级)
    private var provinceData: MutableList<CityInfoBean> = mutableListOf()


    fun initJsonData(context: Context) {
        val jsonData: String = getJson(context, cityData)
        // json数据转list
        val type = object : TypeToken<MutableList<CityInfoBean>>() {}.type
        val jsonBean: MutableList<CityInfoBean> =
            Gson().fromJson(jsonData, type)
        provinceData = jsonBean
        provinceData.forEach { data ->
            options1Items.add(data.name)
            val cityList = mutableListOf<String>()
            data.cityList.forEach {
                // For ids in this set, the names of the entry's children replace its own name, so
                // that province's second level comes from one layer deeper.
                when (it.id) {
                    "650000", "460000", "410000", "420000",
                    "110000", "120000", "310000", "110000", "500000" -> {
                        it.cityList.forEach { subCity ->
                            cityList.add(subCity.name)
                        }
                    }
                    else -> cityList.add(it.name)
                }
            }
            options2Items.add(cityList)
        }
    }
}

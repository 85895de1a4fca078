/*
 * Loads a region JSON asset into a tree of CityInfoBean and flattens that tree into two parallel
 * lists. initJsonData must run before options1Items or options2Items are read. It fills
 * options1Items with the top-level names, and fills options2Items, at the same index, with the
 * names beneath each one. A child whose id is in a fixed set is replaced by its own children's
 * names.
 */
package com.zalreren.pethelper.util

import android.content.Context
import com.google.gson.Gson
import java.io.BufferedReader
import java.io.InputStreamReader

object CityListLoader {

    private var mProListData = ArrayList<CityInfoBean>()
    val options1Items = ArrayList<String>()
    val options2Items = ArrayList<List<String>>()
    const val CITY_DATA = "china_city_data.json"


    fun initJsonData(context: Context) {


        val listType = CityInfoListType().type

        //获取assets目录下的json文件数据
        val jsonData = getJson(context, CITY_DATA)
        //用Gson 转成实体
        mProListData = Gson().fromJson(jsonData, listType)




        // Adds one options1Items entry per top-level node, in file order.
        for (i in mProListData.indices) {
            val provinceName = mProListData[i].name
            options1Items.add(provinceName)
            val province_AreaList = arrayListOf<String>()

            for (j in mProListData[i].cityList.indices) {
                // 城市id

                val provinceId =  mProListData[i].cityList[j].id

                // 以下id取其下一级的名称
                if (provinceId == "650000"
                    || provinceId == "460000"
                    || provinceId == "410000"
                    || provinceId == "420000"
                    ||  provinceId == "110000"
                    || provinceId == "120000"
                    || provinceId == "310000"
                    || provinceId == "110000"
                    || provinceId == "500000"){
                    // For an id in this set, the grandchildren's names are listed instead of the
                    // child's own name.
                    for (k in mProListData[i].cityList[j].cityList.indices){
                        val city = mProListData[i].cityList[j].cityList[k].name
                        province_AreaList.add(city)
                    }

                }else {
                    val city = mProListData[i].cityList[j].name
                    province_AreaList.add(city)
                }


            }

            options2Items.add(province_AreaList)
        }
    }


    private fun getJson(context: Context, fileName: String): String{
        val stringBuilder = StringBuilder()
        // Line breaks are dropped when lines are joined, and the JSON is parsed from the
        // concatenated text.
        val bf = BufferedReader(InputStreamReader(context.assets.open(fileName)))
        bf.use {
            while (true){
                // readLine returns null at end of stream, which ends the loop, and use then closes
                // the reader.
                val line = it.readLine()?: break
                stringBuilder.append(line)
            }
        }

        return stringBuilder.toString()
    }
}

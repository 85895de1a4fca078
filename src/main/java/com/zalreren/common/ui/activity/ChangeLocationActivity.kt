/*
 * Lets the user pick the current city from a fixed list of six entries. Choosing a different row
 * writes the city code, name and coordinates to SPHelper, posts the city name on the
 * "homeLocation" LiveEventBus channel and closes the page. selectedPosition tracks the highlighted
 * row and is set by matching the stored cityCode after the list is filled.
 */
package com.zalreren.common.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalreren.common.databinding.ActivityChangeLocationBinding
import com.zalreren.common.entity.ChangeLocationEntity
import com.zalreren.common.ui.adapter.ChangeLocationAdapter
import com.zalreren.pethelper.base.BaseNormalActivity
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.bindVerticalItemNormalDecoration
import com.zalreren.pethelper.util.ext.linearLayoutVertical

/**
 * 切换地点页面
 */
@Route(path = "/common/changeLocation")
class ChangeLocationActivity : BaseNormalActivity<ActivityChangeLocationBinding>() {

    /**
     * Index of the highlighted row. It stays 0 when no entry matches SPHelper.cityCode, so row 0
     * counts as selected without being flagged.
     */
    private var selectedPosition = 0

    private val adapterLocation by lazy { ChangeLocationAdapter() }

    private fun initLocationList() {
        // Built without coordinates, so its lng and lat are whatever ChangeLocationEntity defaults
        // to, and those values are then written to SPHelper as strings.
        val xian = ChangeLocationEntity("西安", "029")
        val beijing = ChangeLocationEntity("北京", "010", 39.904211, 116.407394)
        val shanghai = ChangeLocationEntity("上海", "021", 31.230372, 121.473662)
        val lanzhou = ChangeLocationEntity("兰州", "0931", 36.061089, 103.834303)
        val urumqi = ChangeLocationEntity("乌鲁木齐", "0991", 43.825592, 87.616848)
        val hohhot = ChangeLocationEntity("呼和浩特", "0471", 40.842356, 111.749995)
        val list = arrayListOf<ChangeLocationEntity>(xian, beijing, shanghai, lanzhou, urumqi, hohhot)
        binding.changeLocationRv.run {
            linearLayoutVertical().bindVerticalItemNormalDecoration().bindAdapter(adapterLocation)
        }.addOnItemClickListener { _, _, position ->
            val newLocation = adapterLocation.data[position]
            // Tapping the already-selected row does nothing and keeps the page open.
            if (selectedPosition != position) {
                adapterLocation.switchSelection(selectedPosition, position)
                SPHelper.cityCode = newLocation.cityCode
                SPHelper.cityName = newLocation.cityName
                SPHelper.longitude = newLocation.lng.toString()
                SPHelper.latitude = newLocation.lat.toString()
                // Posted after SPHelper is written, so a listener that reads SPHelper sees the new
                // values.
                LiveEventBus.get("homeLocation", String::class.java).post(newLocation.cityName)
                selectedPosition = position
                finish()
            }
        }
        // Must run before the loop below, because the loop indexes into adapterLocation.data.
        adapterLocation.setList(list) //数据初始化
        list.forEachIndexed { index, item -> //默认选中
            if (item.cityCode == SPHelper.cityCode) {
                adapterLocation.data[index].isSelected = true
                selectedPosition = index
                adapterLocation.notifyDataSetChanged()
            }
        }
    }

    override fun initView() {
        initLocationList()
    }
}

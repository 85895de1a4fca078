package com.zalreren.common.ui.activity

import android.app.Activity
import android.content.Intent
import androidx.core.widget.doAfterTextChanged
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.amap.api.location.AMapLocationClient
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.core.ServiceSettings
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.zalreren.common.databinding.ActivityLocationBinding
import com.zalreren.common.ui.adapter.LocationAdapter
import com.zalreren.pethelper.base.BaseNormalActivity
import com.zalreren.pethelper.entity.LocationEntity
import com.zalreren.pethelper.util.LocationUtil
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.setErrorView
import com.zalreren.pethelper.util.ext.toast

/**
 * 选择位置页面
 * isLocMust 为 false 时第一项为"不显示位置"；结果以 "locInfo" 返回
 */
@Route(path = "/common/location")
class LocationActivity : BaseNormalActivity<ActivityLocationBinding>(), PoiSearch.OnPoiSearchListener {

    @JvmField
    @Autowired(name = "isLocMust")
    var isLocMust = false

    val mLoadSir by lazy { LocationAdapter() }

    val latLng = LatLonPoint(0.0, 0.0)

    private var locationClient: AMapLocationClient? = null

    private val noLocEntity by lazy { LocationEntity("不显示位置", "", isNoLoc = true) }

    override fun initView() {
        binding.locRv.linearLayoutVertical().bindAdapter(mLoadSir)
        mLoadSir.addOnItemClickListener { _, _, position ->
            mLoadSir.data.forEach { it.noLocSel = false }
            if (!isLocMust && position == 0) {
                mLoadSir.selectNoLocation()
            } else {
                mLoadSir.data[position].noLocSel = true
                mLoadSir.notifyDataSetChanged()
            }
        }
        if (!isLocMust) {
            mLoadSir.setList(listOf(noLocEntity))
            // 当前未选位置时默认选中"不显示位置"
            if (intent.getBooleanExtra("noLoc", false)) {
                mLoadSir.selectNoLocation()
            }
        }
    }

    override fun onClick() {
        binding.locFinish.invoke {
            val selected = mLoadSir.data.firstOrNull { it.noLocSel }
            if (selected == null) {
                toast("请选择位置")
            } else {
                setResult(Activity.RESULT_OK, Intent().putExtra("locInfo", selected))
                finish()
            }
        }
        binding.locSearchEdit.doAfterTextChanged {
            val keyword = it.toString().trim()
            if (keyword.isNotEmpty()) {
                search(PoiSearch.Query(keyword, "", SPHelper.getCityCode()).apply { cityLimit = true }, null)
            }
        }
    }

    override fun initData() {
        ServiceSettings.updatePrivacyShow(this, true, true)
        ServiceSettings.updatePrivacyAgree(this, true)
        AMapLocationClient.updatePrivacyShow(this, true, true)
        AMapLocationClient.updatePrivacyAgree(this, true)
        try {
            locationClient = AMapLocationClient(this)
        } catch (e: Exception) {
            mLoadSir.setErrorView("定位失败,刷新试试")
            return
        }
        LocationUtil.startLocationService(locationClient!!, sucBlock = {
            latLng.latitude = it.latitude
            latLng.longitude = it.longitude
            gotoSearchNearByResult(it.cityCode)
        }, errBlock = {
            mLoadSir.setErrorView("定位失败,刷新试试")
        })
    }

    /**
     * 定位点周边的poi
     */
    fun gotoSearchNearByResult(cityCode: String) {
        search(PoiSearch.Query("", "商务住宅|餐饮服务|生活服务", cityCode), PoiSearch.SearchBound(latLng, 1000))
    }

    private fun search(query: PoiSearch.Query, bound: PoiSearch.SearchBound?) {
        try {
            val poiSearch = PoiSearch(this, query)
            if (bound != null) {
                poiSearch.bound = bound
            }
            poiSearch.setOnPoiSearchListener(this)
            poiSearch.searchPOIAsyn()
        } catch (e: Exception) {
            mLoadSir.setErrorView()
        }
    }

    override fun onPoiSearched(result: PoiResult?, code: Int) {
        // 搜索失败时列表保持不变
        if (code != 1000 || result == null) {
            mLoadSir.setErrorView()
            return
        }
        val list = mutableListOf<LocationEntity>()
        if (!isLocMust) {
            list.add(noLocEntity)
        }
        result.pois.forEach {
            list.add(
                LocationEntity(
                    it.title, it.snippet ?: "", it.provinceName ?: "", LocationUtil.getCity(this, it),
                    it.cityCode ?: "", it.adCode ?: "", it.adName ?: "",
                    it.latLonPoint.latitude, it.latLonPoint.longitude
                )
            )
        }
        mLoadSir.setList(list)
    }

    override fun onPoiItemSearched(item: PoiItem?, code: Int) {}

    override fun onDestroy() {
        LocationUtil.stopLocationService(locationClient)
        super.onDestroy()
    }
}

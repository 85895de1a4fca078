/*
 * Wraps the AMap location SDK. It builds single-shot location options, runs a caller-owned client,
 * and reports each fix through a success callback or an error callback. It also reverse-geocodes
 * coordinates into a "city· place" label and derives a city name from a PoiItem. getAddress and
 * getCity apply the same city rule. The province is used if it appears in the topCity array. A
 * non-empty city then overrides it; when the city is empty, the district (adName) is used if it
 * appears in the specialCity array. The only shared state is locationOption, which is replaced on
 * every startLocationService call. Callers start locating with startLocationService and release
 * the client with stopLocationService.
 */
package com.zalreren.pethelper.util

import android.content.Context
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.zalreren.base.R
import com.zalreren.pethelper.op.ChannelOp
import com.zalreren.pethelper.util.ext.log

/**
 * 定位service相关
 */
object LocationUtil {

    /**
     * Holds the options most recently built by startLocationService and is overwritten on each
     * call.
     */
    private var locationOption: AMapLocationClientOption? = null

    /**
     * 默认的定位参数
     */
    private fun getDefaultOption(): AMapLocationClientOption {
        // A fresh option object is built on every call, so settings never carry over between
        // clients.
        val mOption = AMapLocationClientOption()
        mOption.locationMode = AMapLocationClientOption.AMapLocationMode.Battery_Saving//可选，设置定位模式
        mOption.isGpsFirst = true//可选，设置是否gps优先
        mOption.httpTimeOut = 15000//可选，设置网络请求超时时间
        mOption.isNeedAddress =
            true//可选，设置是否返回逆地理地址信息
        // In one-shot mode a single startLocation yields one fix, so a new fix needs another
        // startLocationService call.
        mOption.isOnceLocation =
            true//可选，设置是否单次定位
        mOption.isOnceLocationLatest =
            true//可选，设置是否等待wifi刷新
        // This setter is called on the class, not on mOption, so the protocol is not tied to this
        // particular option object.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP)//可选， 设置网络请求的协议
        mOption.isSensorEnable =
            true//可选，设置是否使用传感器
        mOption.isLocationCacheEnable =
            true //可选，设置是否使用缓存定位
        mOption.geoLanguage =
            AMapLocationClientOption.GeoLanguage.DEFAULT//可选，设置逆地理信息的语言
        // Mock locations are enabled only when ChannelOp.typeOf(3) equals DEBUG.
        if (ChannelOp.typeOf(3) == ChannelOp.DEBUG) { //调试模式允许虚拟定位
            mOption.isMockEnable =
                true //可选，设置是否允许模拟位置
        }
        return mOption
    }

    /**
     * 创建边界
     * latA,lngA 方式无所谓
     */
    fun createBounds(latA: Double, lngA: Double, latB: Double, lngB: Double): LatLngBounds {
        // The inputs are sorted so that the A values hold the larger latitude and longitude. For
        // example, (10, 120, 30, 110) gives a north-east corner of (30, 120) and a south-west
        // corner of (10, 110). Equal values keep their given order.
        var mLatA = latA
        var mLatB = latB
        var mLngA = lngA
        var mLngB = lngB

        if (latA < latB) {
            mLatA = latB
            mLatB = latA
        }
        else {
            mLatA = latA
            mLatB = latB
        } //人为规定正宗  mLatA > mLatB
        if (lngA < lngB) {
            mLngA = lngB
            mLngB = lngA
        }
        else {
            mLngA = lngA
            mLngB = lngB
        }//人为规定正宗   mLngA > mLngB

        //以下是南北东西矩形的四个值
        val latLngA = LatLng(mLatA, mLngA) //东北角的坐标 北纬 上 东经 右
        val latLngB = LatLng(mLatB, mLngB)//西南角的坐标
        // LatLngBounds takes the south-west corner first and the north-east corner second.
        return LatLngBounds(latLngB, latLngA) //南北西东  左下角 右上角
    }

    /**
     * 通过经纬度获取
     */
    @Throws(AMapException::class)
    fun getAddress(context: Context, lat: Double, lng: Double, searchBlock: (result: String) -> Unit) {
        // Both arrays are compared by exact string equality against the geocoder's province and
        // district names.
        val topCityList = context.resources.getStringArray(R.array.topCity).toList()
        val specialCityList = context.resources.getStringArray(R.array.specialCity).toList()
        val geocodeSearch = GeocodeSearch(context)

        val latLonPoint = LatLonPoint(lat, lng)
        // The query is built around the point using the GeocodeSearch.AMAP coordinate type.
        val query = RegeocodeQuery(latLonPoint, 5000F, GeocodeSearch.AMAP)
        // The result arrives later in the listener below, so searchBlock runs after getAddress has
        // returned.
        geocodeSearch.getFromLocationAsyn(query)
        geocodeSearch.setOnGeocodeSearchListener(object : GeocodeSearch.OnGeocodeSearchListener {
            override fun onRegeocodeSearched(regeocodeResult: RegeocodeResult?, code: Int) {
                var address = ""
                var city = ""
                // Only code 1000 is treated as success. Any other code sends the fixed failure
                // text instead.
                if (code == 1000) {
                    if (regeocodeResult != null && regeocodeResult.regeocodeAddress != null) {
                        //如果当前省属于直辖市  取当前城市的值
                        if (!regeocodeResult.regeocodeAddress.province.isNullOrEmpty()){
                            for (item in topCityList) {
                                if (regeocodeResult.regeocodeAddress.province == item) {
                                    city = regeocodeResult.regeocodeAddress.province
                                    log(city, "直辖市------------->")
                                }
                            }
                            // A non-empty city always overrides the province match. The
                            // specialCity district lookup runs only when the city is empty.
                            if (regeocodeResult.regeocodeAddress.city.isNullOrEmpty()
                            ) {
                                if (!regeocodeResult.regeocodeAddress.district.isNullOrEmpty()){
                                    for (item in specialCityList) {
                                        if (regeocodeResult.regeocodeAddress.district == item) {
                                            city = regeocodeResult.regeocodeAddress.district
                                            log(city, "省直辖县------------->")
                                        }
                                    }
                                }

                            }
                            else {
                                city = regeocodeResult.regeocodeAddress.city
                                log(city, "普通城市------------->")
                            }
                        }

                        // The first POI's title becomes the address. All titles are only logged.
                        if (!regeocodeResult.regeocodeAddress.pois.isNullOrEmpty()){
                            val mPoiItem = regeocodeResult.regeocodeAddress.pois[0]
                            for (item in regeocodeResult.regeocodeAddress.pois) {
                                log(item.title, "poi-------------")
                            }
                            address = mPoiItem.title
                        }

                    }
                    // Both parts are always joined, even when empty. A success with a null result
                    // gives "· ", and a city with no POIs gives "city· ".
                    searchBlock("$city· $address")
                }
                else {
                    searchBlock("地址获取失败")
                }
            }

            // Left empty because only reverse geocoding is requested.
            override fun onGeocodeSearched(geocodeResult: GeocodeResult?, code: Int) {
            }
        })
    }

    /**
     * 根据poItem获取当前城市名
     */
    fun getCity(context: Context, item: PoiItem): String {
        // Applies the getAddress city rule to PoiItem fields, with adName standing in for the
        // district. Returns "" when the province is empty or nothing matches.
        val topCityList = context.resources.getStringArray(R.array.topCity).toList()
        val specialCityList = context.resources.getStringArray(R.array.specialCity).toList()
        var city = ""
        //如果当前省属于直辖市  取当前城市的值
        if (!item.provinceName.isNullOrEmpty()){

            for (topCity in topCityList) {
                if (item.provinceName == topCity) {
                    city = item.provinceName
                    log(city, "直辖市")
                }
            }
            if (item.cityName.isNullOrEmpty()
            ) {
                if (!item.adName.isNullOrEmpty()){
                    for (specialCity in specialCityList) {
                        if (item.adName == specialCity) {
                            city = item.adName
                            log(city, "省直辖县")
                        }
                    }
                }

            }
            else {
                city = item.cityName
                log(city, "普通城市")
            }
        }
        return city
    }

    /**
     * 开启定位
     */
    fun startLocationService(
        locationClient: AMapLocationClient,
        sucBlock: (location: AMapLocation) -> Unit,
        errBlock: () -> Unit
    ) {
        //设置定位参数
        locationOption = getDefaultOption()
        // Options are applied before the listener is set and before startLocation is called.
        locationClient.setLocationOption(locationOption)
        locationClient.setLocationListener { location ->
            if (location != null) {

                // Beyond errorCode 0, a fix with a blank cityCode or a blank city is also reported
                // through errBlock. As a result, sucBlock only receives fixes that carry both
                // values.
                if (location.errorCode == 0) {
                    if (location.cityCode.isBlank() || location.city.isBlank()) {
                        errBlock()
                    }
                    else {
                        //成功的定位
                        sucBlock(location)
                    }
                }
                else {
                    //定位错误了
                    errBlock()
                }

            }
            else {
                //定位失败了
                errBlock()
            }
        }

        // Locating starts only here, after the options and listener are in place.
        locationClient.startLocation()

    }


    /**
     * 停止定位
     */
    fun stopLocationService(locationClient: AMapLocationClient?) {
        // A null client is ignored. Otherwise the client is stopped and then destroyed, so the
        // same client is not restarted by this object.
        if (locationClient != null) {
            locationClient.stopLocation()
            locationClient.onDestroy()
        }
    }

}

/*
 * Wraps the AMap location and geocoding SDKs in a singleton. startLocationService builds a new
 * one-shot option, stores it in locationOption and applies it to a client the caller owns. It then
 * registers a listener that sends each fix to a success or an error callback, and starts the
 * client. stopLocationService stops and destroys that client. getAddress reverse-geocodes a point
 * asynchronously, and getCity reads a PoiItem directly. Both pick a city name with the same
 * precedence over the topCity and specialCity resource arrays.
 */
package com.zalreren.pethelper.util

import android.content.Context
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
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
import com.zalreren.pethelper.util.ext.log

object LocationService {
    /**
     * Replaced with a new option on every startLocationService call, so it holds the option of the
     * most recent call.
     */
    private var locationOption: AMapLocationClientOption? = null
    /**
     * Requests a single fix that includes reverse-geocoded address fields, with GPS preferred and
     * cached locations allowed.
     */
    private fun getDefaultOption(): AMapLocationClientOption {
        val mOption = AMapLocationClientOption()
        mOption.locationMode = AMapLocationClientOption.AMapLocationMode.Battery_Saving //可选，设置定位模式
        mOption.isGpsFirst =
            true //可选，设置是否gps优先
        // Network timeout in milliseconds, here 15 seconds.
        mOption.httpTimeOut = 15000 //可选，设置网络请求超时时间
        mOption.isNeedAddress =
            true //可选，设置是否返回逆地理地址信息
        mOption.isOnceLocation =
            true //可选，设置是否单次定位
        mOption.isOnceLocationLatest =
            true //可选，设置是否等待wifi刷新
        // This setter is static and set on the option class, not on mOption, so the HTTPS protocol
        // applies beyond this one option.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTPS) //可选， 设置网络请求的协议
        mOption.isSensorEnable =
            true //可选，设置是否使用传感器
        mOption.isLocationCacheEnable =
            true //可选，设置是否使用缓存定位
        mOption.geoLanguage =
            AMapLocationClientOption.GeoLanguage.DEFAULT //可选，设置逆地理信息的语言
        return mOption
    }

    /**
     * 创建 LatLngBounds对象
     */
    fun createBounds(latA: Double, lngA: Double, latB: Double, lngB: Double): LatLngBounds {
        // Orders each axis on its own, so the two points may be any opposite corners. For example,
        // (30, 120) and (31, 119) give southwest (30, 119) and northeast (31, 120).
        val latMax: Double
        val latMin: Double
        if (latA >= latB) {
            latMax = latA
            latMin = latB
        } else {
            latMax = latB
            latMin = latA
        }

        val lngMax: Double
        val lngMin: Double
        if (lngA >= lngB) {
            lngMax = lngA
            lngMin = lngB
        } else {
            lngMax = lngB
            lngMin = lngA
        }
        val northeast = LatLng(latMax, lngMax)     // 东北
        val southwest = LatLng(latMin, lngMin)     // 西南
        return LatLngBounds(southwest, northeast)
    }


    /**
     * 根据经纬度获取城市
     */
    fun getAddress(
        context: Context,
        lat: Double,
        lng: Double,
        searchBlock: (String) -> Unit
    ) {
        // Both arrays are loaded from resources on every call, before the search starts.
        val topCityList = context.resources.getStringArray(R.array.topCity).toList()
        val specialCityList = context.resources.getStringArray(R.array.specialCity).toList()
        val geocoderSearch = GeocodeSearch(context)
        val latLonPoint = LatLonPoint(lat, lng)
        // Searches within 5000 metres of the point, with coordinates in the AMap system.
        val query = RegeocodeQuery(latLonPoint, 5000f, "autonavi")
        geocoderSearch.getFromLocationAsyn(query)
        geocoderSearch.setOnGeocodeSearchListener(object : GeocodeSearch.OnGeocodeSearchListener {
            override fun onRegeocodeSearched(regeocodeResult: RegeocodeResult?, rCode: Int) {
                // Any other result code returns a fixed failure text in place of the city and POI
                // string.
                if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                    var cityName = ""
                    var poiName = ""
                    val regeocodeAddress = regeocodeResult?.regeocodeAddress
                    // A province listed in topCity is taken first, and a non-empty city then
                    // overwrites it. Only when city is empty may a district listed in specialCity
                    // overwrite it. So a topCity province with an empty city and an unlisted
                    // district keeps the province, and an empty province leaves the name empty.
                    if (regeocodeAddress != null) {
                        //省为空时城市名留空
                        if (!regeocodeAddress.province.isNullOrEmpty()) {
                            // Scans the whole list, and repeated entries only reassign the same
                            // value.
                            topCityList.forEach {
                                if (regeocodeAddress.province == it) {
                                    cityName = regeocodeAddress.province
                                    log(cityName, "直辖市------------->")
                                }
                            }

                            if (regeocodeAddress.city.isNullOrEmpty()) {
                                if (!regeocodeAddress.district.isNullOrEmpty()) {
                                    specialCityList.forEach {
                                        if (regeocodeAddress.district == it) {
                                            cityName = regeocodeAddress.district
                                            log(cityName, "省直辖县------------->")
                                        }
                                    }
                                }
                            } else {
                                //正常市
                                cityName = regeocodeAddress.city
                                log(cityName, "普通城市------------->")
                            }
                        }
                        //周边poi项纪录
                        val pois = regeocodeAddress.pois
                        // Every POI is logged, but only the first one's title is used.
                        if (!pois.isNullOrEmpty()) {
                            val poiItem = pois[0]
                            pois.forEach {
                                log(it.title, "poi-------------")
                            }
                            poiName = poiItem.title
                        }

                    }
                    // Both parts are always joined, so an empty city with POI "Park" gives "·
                    // Park" and an empty address gives "· ".
                    searchBlock("$cityName· $poiName")
                } else {
                    searchBlock("地址获取失败")
                }
            }

            override fun onGeocodeSearched(geocodeResult: GeocodeResult?, rCode: Int) {}
        })
    }

    /**
     * Uses the same precedence as getAddress, reading provinceName, cityName and adName from the
     * POI. Returns an empty string when the province is empty or no rule matches.
     */
    fun getCity(context: Context, item: PoiItem): String {
        var cityName = ""
        val topCityList = context.resources.getStringArray(R.array.topCity).toList()
        val specialCityList = context.resources.getStringArray(R.array.specialCity).toList()
        //省为空时城市名留空
        if (!item.provinceName.isNullOrEmpty()) {
            topCityList.forEach {
                if (item.provinceName == it) {
                    cityName = item.provinceName
                    log(cityName, "直辖市")
                }
            }
            if (item.cityName.isNullOrEmpty()) {
                if (!item.adName.isNullOrEmpty()) {
                    specialCityList.forEach {
                        if (item.adName == it) {
                            cityName = item.adName
                            log(cityName, "省直辖县")
                        }
                    }
                }
            } else {
                //正常市
                cityName = item.cityName
                log(cityName, "普通城市")
            }
        }
        return cityName
    }


    /**
     * The option and listener are set before startLocation so the first fix already uses them.
     */
    fun startLocationService(
        locationClient: AMapLocationClient,
        sucBlock: (AMapLocation) -> Unit,
        errBlock: () -> Unit
    ) {
        locationOption = getDefaultOption()
        locationClient.setLocationOption(locationOption)
        //设置定位回调监听
        locationClient.setLocationListener(object : AMapLocationListener {
            override fun onLocationChanged(amapLocation: AMapLocation?) {
                if (amapLocation != null) {
                    when (amapLocation.errorCode) {
                        //errCode等于0代表定位成功，其他的为定位失败
                        0 -> {
                            when {
                                // A fix with errorCode 0 but a blank cityCode or city still goes
                                // to errBlock, so sucBlock only receives locations with both
                                // filled.
                                amapLocation.cityCode.isBlank() -> errBlock()
                                amapLocation.city.isBlank() -> errBlock()
                                else -> sucBlock(amapLocation)
                            }
                        }
                        else -> {
                            // Non-zero error codes and a null location both end in errBlock, which
                            // gets no detail about the cause.
                            errBlock()
                        }
                    }
                } else {
                    errBlock()
                }
            }
        })
        locationClient.startLocation()
    }


    /**
     * A null client makes both calls no-ops; otherwise the client is stopped before it is
     * destroyed.
     */
    fun stopLocationService(locationClient: AMapLocationClient?) {
        locationClient?.stopLocation()
        locationClient?.onDestroy()
    }

}

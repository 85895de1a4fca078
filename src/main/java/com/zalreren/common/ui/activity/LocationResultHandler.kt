/*
 * Callback for a received AMapLocation: copies its latitude and longitude into the activity's
 * latLng, passes the city code to gotoSearchNearByResult, then hides loading.
 */
package com.zalreren.common.ui.activity

import com.amap.api.location.AMapLocation

private class LocationResultHandler(private val activity: LocationActivity) : (AMapLocation) -> Unit {
    override fun invoke(location: AMapLocation) {
        activity.latLng.latitude = location.latitude
        activity.latLng.longitude = location.longitude
        val cityCode = location.cityCode
        activity.gotoSearchNearByResult(cityCode)
        activity.hideLoading()
    }
}

/*
 * Sends the user to an installed third-party map app for driving directions to a given point. Each
 * open method first asks checkMapAppsInstall whether that app's package, taken from MapOp, is
 * present. If it is, the method builds the app's URI scheme with the destination coordinates and
 * an encoded name, logs it and starts a VIEW intent through the caller's context; otherwise it
 * shows a toast. Two private helpers convert coordinates by fixed offsets plus small corrections
 * in polar form.
 */
package com.zalreren.pethelper.util

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import com.amap.api.maps.model.LatLng
import com.zalreren.base.R
import com.zalreren.pethelper.app.PetApplication
import com.zalreren.pethelper.op.MapOp
import com.zalreren.pethelper.util.ext.log
import com.zalreren.pethelper.util.ext.toast
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * 地图导航
 */
object MapNavigationUtil {
    /**
     * 百度地图坐标转高德地图坐标
     */
    private fun bD2GCJ(bd: LatLng): LatLng {
        // Shifts by fixed offsets, then treats the point in polar form, nudging radius z and angle
        // theta by small sine and cosine terms of the other coordinate.
        val x = bd.longitude - 0.0065
        val y = bd.latitude - 0.006
        val z = sqrt(x * x + y * y) - 0.00002 * sin(y * Math.PI)
        val theta = atan2(y, x) - 0.000003 * cos(x * Math.PI)
        // LatLng takes latitude first, so the sine component becomes latitude and the cosine
        // component becomes longitude.
        return LatLng(z * sin(theta), z * cos(theta))
    }

    /**
     * 高德地图坐标转百度地图坐标
     */
    private fun gCJ2BD(bd: LatLng): LatLng {
        val bd_lon = bd.longitude
        val bd_lat = bd.latitude
        val x = bd_lon
        val y = bd_lat
        // This reverses bD2GCJ: the corrections are added instead of subtracted, and the offsets
        // are applied only after the polar step.
        val z = sqrt(x * x + y * y) + 0.00002 * sin(y * Math.PI)
        val theta = atan2(y, x) + 0.000003 * cos(x * Math.PI)
        return LatLng(z * sin(theta) + 0.006, z * cos(theta) + 0.0065)
    }

    /**
     * 检查手机上是否安装了[packageName]指定的软件
     */
    fun checkMapAppsInstall(packageName: String): Boolean {
        var packageInfo: PackageInfo? = null
        try {
            // Uses the application context, not the caller's; when the package is absent,
            // getPackageInfo throws, the catch leaves packageInfo null, and the result is false.
            packageInfo = PetApplication.mContext.packageManager.getPackageInfo(packageName, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return packageInfo != null
    }

    /**
     * 启动到高德地图导航
     * @param name 目的地名称
     */
    fun openAMap(context: Context, lat: Double, lng: Double, name: String) {
        if (checkMapAppsInstall(MapOp.A_MAP.packageName)) {
            val intent = Intent()
            intent.action = "android.intent.action.VIEW"
            intent.addCategory("android.intent.category.DEFAULT")

            // Latitude and longitude go in unchanged as dlat and dlon; Uri.encode keeps spaces or
            // & in the name from breaking the query.
            val url = "amapuri://route/plan/?sourceApplication=${
                context.getString(R.string.app_name)
            }&dlat=$lat&dlon=$lng&dname=${Uri.encode(name)}&dev=0&t=0"
            log(url, "高德地图导航")
            intent.data = Uri.parse(url)
            context.startActivity(intent)
        } else {
            toast("高德地图未安装")
        }
    }

    /**
     * 启动到百度地图导航
     * @param name 目的地名称
     */
    fun openBaiduMap(context: Context, lat: Double, lng: Double, name: String) {
        if (checkMapAppsInstall(MapOp.BAIDU_MAP.packageName)) {
            val intent = Intent("android.intent.action.VIEW")
            val url =
                "baidumap://map/direction?destination=39.98871,116.43234&destination=name:${Uri.encode(name)}|latlng:$lat,$lng&coord_type=gcj02&mode=driving&src=" + context.packageName
            log(url, "百度地图导航")
            intent.data = Uri.parse(url)
            context.startActivity(intent)
        } else {
            toast("百度地图未安装")
        }
    }

    /**
     * 启动到腾讯地图导航
     * @param name 目的地名称
     */
    fun openTencentMap(context: Context, lat: Double, lng: Double, name: String) {
        if (checkMapAppsInstall(MapOp.TENCENT_MAP.packageName)) {
            val intent = Intent("android.intent.action.VIEW")
            val url =
                "qqmap://map/routeplan?type=drive&fromcoord=CurrentLocation&to=${Uri.encode(name)}&tocoord=$lat,$lng&referer=YOUR_TENCENT_MAP_KEY"
            log(url, "腾讯地图导航")
            intent.data = Uri.parse(url)
            context.startActivity(intent)
        } else {
            toast("腾讯地图未安装")
        }
    }
}

/*
 * Shows one place on a map as a fixed marker titled with address and centred on latLng, and passes
 * the same coordinates and address on to MapNavigationUtil. initView builds the map once: it turns
 * on the own-location layer, adds the marker, hides the zoom controls and animates the camera. The
 * bar's right view opens OperateMapDialog, and the option chosen there picks one of three
 * MapNavigationUtil calls. The lifecycle overrides forward each activity callback to
 * binding.mapView. onCreate also passes the privacy flags to MapsInitializer before the map view's
 * own onCreate.
 */
package com.zalreren.common.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapsInitializer
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.zalreren.common.databinding.ActivityMapBinding
import com.zalreren.pethelper.base.BaseNormalActivity
import com.zalreren.pethelper.op.MapOp
import com.zalreren.pethelper.util.MapNavigationUtil
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.view.popWindow.OperateMapDialog
import kotlin.jvm.JvmField

@Route(path = "/common/map")
class MapActivity : BaseNormalActivity<ActivityMapBinding>() {

    private lateinit var aMap: AMap
    @JvmField
    @Autowired(name = "latLng")
    var latLng: LatLng = LatLng(39.993743, 116.472995)

    @JvmField
    @Autowired(name = "address")
    var address: String = ""

    @JvmField
    @Autowired(name = "title")
    var title: String = ""

    @SuppressLint("CheckResult")
    override fun initView() {
        binding.mapBar.setTitle(title)
        val myLocationStyle = MyLocationStyle()
        myLocationStyle.myLocationType(0) //设置定位蓝点的Style
        // aMap is assigned here and only used inside initView.
        aMap = binding.mapView.map
        aMap.setMyLocationStyle(myLocationStyle)
        aMap.setMyLocationEnabled(true)

        val marker = aMap.addMarker(
            MarkerOptions().title(address)
                .position(latLng)
        )
        aMap.uiSettings.isZoomControlsEnabled = false
        // The marker is not draggable, so it stays on latLng. showInfoWindow then shows address
        // without a tap.
        marker.isDraggable = false
        marker.showInfoWindow()
        // Moves the camera to latLng at zoom level 15, with animation.
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f))

        binding.mapBar.rightView.invoke {
            OperateMapDialog.newInstance()
                .setMapBlock {
                    // Only the three MapOp ids are handled. Any other option id does nothing.
                    when (it.id) {
                        MapOp.A_MAP.id -> {
                            MapNavigationUtil.openAMap(
                                this,
                                latLng.latitude,
                                latLng.longitude,
                                address
                            )
                        }
                        MapOp.BAIDU_MAP.id -> {
                            MapNavigationUtil.openBaiduMap(
                                this,
                                latLng.latitude,
                                latLng.longitude,
                                address
                            )
                        }
                        MapOp.TENCENT_MAP.id -> {
                            MapNavigationUtil.openTencentMap(
                                this,
                                latLng.latitude,
                                latLng.longitude,
                                address
                            )
                        }
                    }
                }
                .show(supportFragmentManager, "OperateMapDialog")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both privacy calls pass true and run before binding.mapView.onCreate, so the map view is
        // created after the flags are set.
        MapsInitializer.updatePrivacyShow(this, true, true);
        MapsInitializer.updatePrivacyAgree(this, true);
        //在activity执行onCreate时执行mMapView.onCreate(savedInstanceState)，实现地图生命周期管理
        binding.mapView.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        binding.mapView.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        //在activity执行onPause时执行mMapView.onPause ()，实现地图生命周期管理
        binding.mapView.onPause()
    }

    override fun onResume() {
        super.onResume()
        //在activity执行onResume时执行mMapView.onResume ()，实现地图生命周期管理
        binding.mapView.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        //在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，实现地图生命周期管理
        binding.mapView.onSaveInstanceState(outState)
    }
}

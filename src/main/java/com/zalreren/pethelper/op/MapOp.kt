/*
 * Lists supported map apps, each with an id, a display name and its Android application package
 * name.
 */
package com.zalreren.pethelper.op

enum class MapOp(val id: String, val mapName: String, val packageName: String) {

    A_MAP("1", "高德地图", "com.autonavi.minimap"),
    BAIDU_MAP("2", "百度地图", "com.baidu.BaiduMap"),
    TENCENT_MAP("3", "腾讯地图", "com.tencent.map");
}

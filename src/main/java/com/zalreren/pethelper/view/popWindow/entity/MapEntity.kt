package com.zalreren.pethelper.view.popWindow.entity

/**
 * 地图实体类
 */
data class MapEntity(val id:String,val mapName: String)

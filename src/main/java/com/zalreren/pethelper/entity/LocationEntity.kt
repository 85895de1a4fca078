/*
 * Parcelable place record in which name and address are required, region fields default to empty
 * strings, coordinates default to a fixed point, and noLocSel stays mutable.
 */
package com.zalreren.pethelper.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LocationEntity(
    val name: String,
    val address: String,
    val province: String = "",
    val city: String = "",
    val cityCode: String = "",
    val adCode: String = "",
    val district: String = "",
    val lat: Double = 34.259413,
    val lng: Double = 108.947089,
    val isNoLoc: Boolean = false,
    var noLocSel: Boolean = false
) : Parcelable

/*
 * A city name and code with default coordinates and a mutable selection flag.
 */
package com.zalreren.common.entity

data class ChangeLocationEntity(val cityName: String, val cityCode: String, val lat: Double = 34.259413, val lng: Double = 108.947089, var isSelected: Boolean = false)

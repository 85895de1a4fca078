/*
 * Holds one device's manufacturer, market name, codename and model strings.
 */
package com.zalreren.pethelper.util.deviceName

data class Device(
    val manufacturer: String,
    val market_name: String,
    val codename: String,
    val model: String
)

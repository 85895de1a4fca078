package com.zalreren.pethelper.util.deviceName

import android.content.Context
import android.os.Build

import com.zalreren.pethelper.util.SPHelper

/**
 * Works out the device's name once at start and stores it for the request headers.
 */
object DeviceName {

    fun init(context: Context) {
        SPHelper.setLocalDeviceName(getDeviceName(Build.MANUFACTURER ?: "", Build.MODEL ?: ""))
    }

    /**
     * "Manufacturer Model", without repeating a manufacturer the model already starts with.
     */
    private fun getDeviceName(manufacturer: String, model: String): String {
        val name = if (model.startsWith(manufacturer, ignoreCase = true)) model else "$manufacturer $model"
        return name.trim().replaceFirstChar { it.uppercaseChar() }
    }
}

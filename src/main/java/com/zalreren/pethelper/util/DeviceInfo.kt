package com.zalreren.pethelper.util

import android.annotation.SuppressLint
import android.os.Build
import android.provider.Settings

import com.zalreren.pethelper.app.PetApplication

/**
 * The device's ANDROID_ID, falling back to the app's stored random id.
 */
val deviceId: String
    @SuppressLint("HardwareIds")
    get() = Settings.Secure.getString(PetApplication.mContext.contentResolver, Settings.Secure.ANDROID_ID)
        ?.takeIf { it.isNotBlank() } ?: SPHelper.getUuid()

/**
 * The device name DeviceName stored at start, else the build's model.
 */
val deviceInfo: String
    get() = SPHelper.getLocalDeviceName().ifBlank { Build.MODEL ?: "" }

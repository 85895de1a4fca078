/*
 * Supplies update settings and the installed app's version. updateConfig builds a fresh
 * UpdateConfiguration on every read, and each version property queries the package manager through
 * the application context on every access.
 */
package com.zalreren.pethelper.util

import android.content.pm.PackageInfo
import com.zalreren.pethelper.app.PetApplication
import com.azhon.appupdate.config.UpdateConfiguration

object UpdateUtil {

    /**
     * Because each read returns a new object, changes a caller makes to it do not carry over to
     * later reads.
     */
    val updateConfig: UpdateConfiguration
        get() {
            //初始化更新参数
            return UpdateConfiguration()
                .setShowBgdToast(false)
                .setEnableLog(true)
                .setShowNotification(true)
                .setForcedUpgrade(false)
        }

    /**
     * 获取版本code号
     */
    val versionCode: Int
        get() {
            // Stays 1 when the package lookup throws.
            var versionCode = 1
            try {
                //获取版本VersionCode号
                val manager = PetApplication.mContext.packageManager
                val info: PackageInfo = manager.getPackageInfo(PetApplication.mContext.packageName, 0)
                versionCode = info.versionCode

            } catch (e: Exception) {
                e.printStackTrace()
            }
            return versionCode
        }

    /**
     * 获取版本name号
     */
    val versionName: String
        get() {
            var versionName = ""
            try {
                //获取版本VersionName号
                val manager = PetApplication.mContext.packageManager
                val info: PackageInfo = manager.getPackageInfo(PetApplication.mContext.packageName, 0)
                versionName = info.versionName

            } catch (e: Exception) {
                e.printStackTrace()
                // On failure the name falls back to "1.0.0" rather than the initial empty string.
                versionName = "1.0.0"
            }
            return versionName
        }
}

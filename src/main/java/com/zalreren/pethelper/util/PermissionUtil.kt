/*
 * Checks and requests Android runtime permissions through the XXPermissions library. The checks
 * answer at once with a Boolean. requestPermissions returns nothing and reports its result only
 * through the three caller-supplied lambdas, which are chosen inside an OnPermissionCallback.
 */
package com.zalreren.pethelper.util

import android.Manifest
import android.content.Context
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

/**
 *  描述: 权限工具类
 */
object PermissionUtil {
    /**
     * 检查一组权限是否都已授予
     */
    fun checkPermissions(context: Context, vararg permissions: String): Boolean {
        // Stops at the first permission that is not granted; an empty argument list returns true.
        permissions.forEach {
            if (!XXPermissions.isGranted(context, it)) {
                return false
            }
        }
        return true
    }

    /**
     * 定位权限是否拥有
     */
    fun isGrantedLocation(context: Context): Boolean {
        // Both location permissions go to XXPermissions.isGranted as one list, without the
        // per-item loop of checkPermissions.
        return XXPermissions.isGranted(
                context,
                listOf(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                )
        )
    }

    /**
     * 电话权限是否拥有
     */
    fun isGrantedPhoneState(context: Context): Boolean {
        return XXPermissions.isGranted(
                context,
                listOf(
                        Manifest.permission.READ_PHONE_STATE
                )
        )
    }

    fun requestPermissions(
            context: Context,
            permissions: List<String>,
            grantBlock: (permissions: List<String>) -> Unit,
            deniedBlock: (permissions: List<String>) -> Unit,
            neverBlock: (permissions: List<String>) -> Unit,
    ) {
        // The caller learns the outcome only when the callback object below calls grantBlock,
        // deniedBlock or neverBlock.
        XXPermissions.with(context)
                .permission(permissions)
                .request(object : OnPermissionCallback {
                    override fun onDenied(permissions: List<String>, never: Boolean) {
                        super.onDenied(permissions, never)
                        // Each onDenied call runs exactly one of the two blocks, picked by the
                        // never flag, and passes on the list the library supplied.
                        if (never)
                            neverBlock(permissions)
                        else
                            deniedBlock(permissions)
                    }

                    // Only a full grant reaches grantBlock. A partial grant is reported once, by
                    // onDenied with the permissions still denied.
                    override fun onGranted(permissions: List<String>, all: Boolean) {
                        if (all)
                            grantBlock(permissions)
                    }
                })
    }
}

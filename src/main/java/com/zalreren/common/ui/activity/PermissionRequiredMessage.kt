/*
 * No-argument callback that sets an error view on mLoadSir asking the user to allow location
 * permission first.
 */
package com.zalreren.common.ui.activity

import com.zalreren.pethelper.util.ext.setErrorView

private class PermissionRequiredMessage(private val activity: LocationActivity) : () -> Unit {
    override fun invoke() {
        activity.mLoadSir.setErrorView("请先允许定位权限")
    }
}

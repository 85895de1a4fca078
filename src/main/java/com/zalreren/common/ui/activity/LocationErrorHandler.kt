/*
 * No-argument callback that sets a location-failed error view on the activity's mLoadSir.
 */
package com.zalreren.common.ui.activity

import com.zalreren.pethelper.util.ext.setErrorView

private class LocationErrorHandler(private val activity: LocationActivity) : () -> Unit {
    override fun invoke() {
        activity.mLoadSir.setErrorView("定位失败,刷新试试")
    }
}

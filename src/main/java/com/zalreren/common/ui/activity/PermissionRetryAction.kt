/*
 * No-argument callback that passes the stored activity and permission list to
 * XXPermissions.startPermissionActivity.
 */
package com.zalreren.common.ui.activity

import com.hjq.permissions.XXPermissions

private class PermissionRetryAction(private val activity: LocationActivity, private val permissions: List<String>) : () -> Unit {
    override fun invoke() {
        XXPermissions.startPermissionActivity(activity, permissions)
    }
}

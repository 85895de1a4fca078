/*
 * Ignores the passed list and toasts that calendar read/write permission is needed to use this.
 */
package com.zalreren.information.pet.ui.activity

import com.zalreren.pethelper.util.ext.toast

internal object CalendarPermissionDeniedToastB : Function1<List<String>, Unit> {
    override fun invoke(it: List<String>) {
        toast("需要日历读写权限才能使用")
    }
}

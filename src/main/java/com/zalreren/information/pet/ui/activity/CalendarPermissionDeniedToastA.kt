/*
 * Ignores the given list and shows a fixed toast saying calendar read/write permission is
 * required.
 */
package com.zalreren.information.pet.ui.activity

import com.zalreren.pethelper.util.ext.toast

internal object CalendarPermissionDeniedToastA : Function1<List<String>, Unit> {
    override fun invoke(it: List<String>) {
        toast("需要日历读写权限才能使用")
    }
}

/*
 * Shows a toast for a reminder-setting result: code 0 reports success unless value is -1, code -1
 * reports failure, code -2 asks for calendar permission, and other codes show nothing.
 */
package com.zalreren.information.pet.ui.activity

import com.zalreren.pethelper.util.ext.toast

internal object AlertSetResultToast : Function2<Long, Int, Unit> {
    override fun invoke(value: Long, code: Int) {
        when (code) {
            0 -> {
                if (value == -1L) {
                    toast("提醒设置失败")
                } else {
                    toast("提醒设置成功")
                }
            }
            -1 -> toast("提醒设置失败")
            -2 -> toast("请打开日历的读写权限")
        }
    }
}

package com.zalreren.common.vm

import com.zalreren.common.entity.SettingPushStatusBean

/**
 * Stores the latest push status and overwrites any previously held value.
 */
class PushStatusConsumer(private val viewModel: CommonViewModel): (SettingPushStatusBean) -> Unit {
    override fun invoke(p1: SettingPushStatusBean) {
        viewModel.pushStatus.value = p1
    }
}

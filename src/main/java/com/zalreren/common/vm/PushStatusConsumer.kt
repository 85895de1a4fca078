/*
 * Callback that overwrites the view model's pushStatus with each SettingPushStatusBean it
 * receives.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.SettingPushStatusBean

class PushStatusConsumer(private val viewModel: CommonViewModel): (SettingPushStatusBean) -> Unit {
    override fun invoke(pushStatus: SettingPushStatusBean) {
        viewModel.pushStatus.value = pushStatus
    }
}

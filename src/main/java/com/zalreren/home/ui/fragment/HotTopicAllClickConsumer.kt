/*
 * Opens the hot topic screen through ARouterUtil whenever a throttled click reaches the shared
 * singleton instance.
 */
package com.zalreren.home.ui.fragment

import com.zalreren.pethelper.util.ARouterUtil

import io.reactivex.rxjava3.functions.Consumer

import kotlin.Unit

class HotTopicAllClickConsumer<T> : Consumer<Unit?> {
    companion object {
        val instance: HotTopicAllClickConsumer<*> = HotTopicAllClickConsumer<Any?>()
    }

    override fun accept(unit: Unit?) {
        ARouterUtil.startActivity("/common/hotTopic")
    }



}

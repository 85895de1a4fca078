/*
 * Opens the one-key login screen through ARouterUtil whenever a throttled click reaches the shared
 * singleton instance.
 */
package com.zalreren.home.ui.fragment

import com.zalreren.pethelper.util.ARouterUtil

import io.reactivex.rxjava3.functions.Consumer

import kotlin.Unit

class OneKeyLoginClickConsumer<T> : Consumer<Unit?> {
    companion object {
        val instance: OneKeyLoginClickConsumer<*> = OneKeyLoginClickConsumer<Any?>()
    }

    override fun accept(unit: Unit?) {
        ARouterUtil.startActivity("/common/oneKeyLogin")
    }



}

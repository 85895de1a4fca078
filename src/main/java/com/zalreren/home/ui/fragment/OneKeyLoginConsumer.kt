/*
 * Opens the one-key login screen through ARouterUtil whenever it receives a click, using one
 * shared instance.
 */
package com.zalreren.home.ui.fragment

import com.zalreren.pethelper.util.ARouterUtil
import io.reactivex.rxjava3.functions.Consumer

class OneKeyLoginConsumer : Consumer<Unit> {

    companion object {
        val instance = OneKeyLoginConsumer()
    }

    override fun accept(t: Unit) {
        ARouterUtil.startActivity("/common/oneKeyLogin")
    }
}

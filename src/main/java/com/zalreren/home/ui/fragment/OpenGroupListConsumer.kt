/*
 * Opens the group list screen through ARouterUtil on each received click, using a single shared
 * instance.
 */
package com.zalreren.home.ui.fragment

import com.zalreren.pethelper.util.ARouterUtil
import io.reactivex.rxjava3.functions.Consumer

class OpenGroupListConsumer : Consumer<Unit> {

    companion object {
        val instance = OpenGroupListConsumer()
    }

    override fun accept(t: Unit) {
        ARouterUtil.startActivity("/discover/group")
    }
}

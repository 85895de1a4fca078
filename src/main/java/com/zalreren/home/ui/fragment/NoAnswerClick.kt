/*
 * Opens the no-answer screen on each tap, with no login check.
 */
package com.zalreren.home.ui.fragment

import com.zalreren.pethelper.util.ARouterUtil
import io.reactivex.rxjava3.functions.Consumer

object NoAnswerClick : Consumer<Unit> {
    override fun accept(t: Unit) {
        ARouterUtil.startActivity("/common/noAnswer")
    }
}

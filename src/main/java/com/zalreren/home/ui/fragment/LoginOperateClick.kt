/*
 * Handles the answer-and-invite tap by navigating to that screen only from inside the loginOperate
 * block.
 */
package com.zalreren.home.ui.fragment

import com.zalreren.pethelper.util.ARouterUtil
import com.zalreren.pethelper.util.ext.loginOperate
import io.reactivex.rxjava3.functions.Consumer

object LoginOperateClick : Consumer<Unit> {
    override fun accept(t: Unit) {
        loginOperate {
            ARouterUtil.startActivity("/common/answerAndInvite")
        }
    }
}

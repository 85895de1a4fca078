/*
 * Reports player errors by showing each error's message as a toast; a null error throws.
 */
package com.zalreren.common

import com.aliyun.player.IPlayer
import com.aliyun.player.bean.ErrorInfo
import com.zalreren.pethelper.util.ext.toast

object ErrorToastListener : IPlayer.OnErrorListener {

    override fun onError(error: ErrorInfo?) {
        toast(error!!.msg)
    }
}

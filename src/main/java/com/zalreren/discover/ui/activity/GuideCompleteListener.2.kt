/*
 * Completion listener for a showcase guide; its onComplete callback performs no action.
 */
package com.zalreren.discover.ui.activity

import me.toptas.fancyshowcase.listener.OnCompleteListener

/**
 *
 *
 * 描述:    引导完成
 */

class GuideCompleteListener : OnCompleteListener {
    override fun onComplete() {

    }
}

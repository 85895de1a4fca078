package com.zalreren.discover.ui.activity

import me.toptas.fancyshowcase.listener.OnCompleteListener

/**
 * 遮罩完成事件回调处理
 */
class GuideCompleteListener: OnCompleteListener {

    /**
     * The showcase library requires this listener; finishing the guide needs no follow-up.
     */
    override fun onComplete() {
        // This fun intentional blank.
    }

}

package com.zalreren.common.ui.adapter

import com.lxj.xpopup.core.BasePopupView
import kotlinx.coroutines.CoroutineScope

internal class DelOperateShowLoading(val adapter: CommonPostAdapter) {
    /**
     * Returns the popup from adapter.showLoadingPopup() to the caller, as a suspend step.
     */
    suspend operator fun invoke(scope: CoroutineScope): BasePopupView {
        return adapter.showLoadingPopup()
    }
}

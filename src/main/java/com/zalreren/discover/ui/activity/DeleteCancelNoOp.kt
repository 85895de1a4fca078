package com.zalreren.discover.ui.activity

// 取消删除
internal object DeleteCancelNoOp: () -> Unit {
    /**
     * Cancelling the delete dialog needs no action; the post stays.
     */
    override fun invoke() {
        // This fun intentional blank.
    }
}

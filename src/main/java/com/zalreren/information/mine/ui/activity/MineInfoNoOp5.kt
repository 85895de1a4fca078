package com.zalreren.information.mine.ui.activity

/**
 * A no-argument callback whose invocation has no effect and returns Unit.
 */
private object MineInfoNoOp5 : () -> Unit {
    override fun invoke() = Unit
}

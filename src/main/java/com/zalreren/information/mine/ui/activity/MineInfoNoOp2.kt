package com.zalreren.information.mine.ui.activity

/**
 * A parameterless callback whose invocation has no effect and returns Unit.
 */
private object MineInfoNoOp2 : () -> Unit {
    override fun invoke() = Unit
}

package com.zalreren.information.mine.ui.activity

/**
 * A parameterless callback that does nothing when invoked and returns Unit.
 */
private object MineInfoNoOp1 : () -> Unit {
    override fun invoke() = Unit
}

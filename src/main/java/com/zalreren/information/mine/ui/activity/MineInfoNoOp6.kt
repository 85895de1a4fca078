package com.zalreren.information.mine.ui.activity

/**
 * A parameterless callback that performs no work and returns Unit.
 */
private object MineInfoNoOp6 : () -> Unit {
    override fun invoke() = Unit
}

package com.zalreren.information.mine.ui.activity

/**
 * A no-argument callback that performs no work and returns Unit.
 */
private object MineInfoNoOp3 : () -> Unit {
    override fun invoke() = Unit
}

/*
 * Publishes any error value to pageErrorMsg as text, via its toString().
 */
package com.zalreren.information.mine.vm

internal class ServicesShowErrorHandler(private val viewModel: MineViewModel) : (Any) -> Unit {
    override fun invoke(msg: Any) {
        viewModel.pageErrorMsg.value = msg.toString()
    }
}

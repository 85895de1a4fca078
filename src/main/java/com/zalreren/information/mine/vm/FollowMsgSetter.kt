/*
 * Callback changeAttFollow passes to awaitResult; stores the string in followMsg.
 */
package com.zalreren.information.mine.vm

internal class FollowMsgSetter(private val viewModel: MineViewModel) : (String) -> Unit {
    override fun invoke(it: String) {
        viewModel.followMsg.value = it
    }

}

/*
 * Stores a loaded channel tag list in channelTags, replacing any earlier list.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.ChannelTagBean

internal class ChannelTypeListSink(
    private val model: CommonViewModel,
) : (List<ChannelTagBean>) -> Unit {

    override fun invoke(it: List<ChannelTagBean>) {
        model.channelTags.value = it
    }
}

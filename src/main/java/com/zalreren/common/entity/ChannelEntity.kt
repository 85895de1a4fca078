package com.zalreren.common.entity

/**
 * 描述  频道
 */
data class ChannelEntity(
        var channelDetailBean: ChannelBean = ChannelBean(),
        var channelTagList: List<ChannelTagBean> = emptyList())

package com.zalreren.common.vm

import com.zalreren.common.entity.TopicAndGroupTagBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import rxhttp.async
import rxhttp.retry
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * Starts loading the topic and group tags of one tag type in [scope]. A failure yields an empty
 * list.
 */
internal fun loadTopicAndGroupTags(scope: CoroutineScope, tagType: Int): Deferred<List<TopicAndGroupTagBean>> =
    TopicAndGroupTagListOnErrorReturn(
        RxHttp.postJson("v1/classification_tag/list")
            .add("classificationTagType", tagType)
            .toParser(TopicAndGroupTagListParser())
            .retry(2, 1000, TopicAndGroupTagListTimeoutCheck())
    ).async(scope)

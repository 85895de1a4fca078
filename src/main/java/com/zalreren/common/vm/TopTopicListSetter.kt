/*
 * Stores a fetched top-topic list in the model's topicList value; topTopicListRequest uses it on
 * success.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.TopicBean

/**
 * @Description 置顶话题列表的setter
 */
class TopTopicListSetter(private val model: CommonViewModel) : (List<TopicBean>) -> Unit {
    override fun invoke(topicList: List<TopicBean>) {
        model.topicList.value = topicList
    }
}

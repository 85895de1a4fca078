/*
 * Stores a fetched topic page in the model's topicPage value; topicListRequest uses it as its
 * success callback.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.PageBean
import com.zalreren.common.entity.TopicBean

/**
 * @Description 话题列表
 */
class TopicListSetter(private val model: CommonViewModel) : (PageBean<TopicBean>) -> Unit {
    override fun invoke(topicPage: PageBean<TopicBean>) {
        model.topicPage.value = topicPage
    }
}

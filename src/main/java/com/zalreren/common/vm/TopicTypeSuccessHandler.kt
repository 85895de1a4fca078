/*
 * Success callback for getTopicTypeRequest; writes each parsed topic type page into the view
 * model's topicTypePage.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.PageBean
import com.zalreren.common.entity.TopicTypeBean

class TopicTypeSuccessHandler(private val viewModel: CommonViewModel) :
    ((PageBean<TopicTypeBean>) -> Unit) {
    override fun invoke(it: PageBean<TopicTypeBean>) {
        viewModel.topicTypePage.value = it
    }
}

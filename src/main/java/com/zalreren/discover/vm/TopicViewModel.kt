/*
 * Builds a TopicDetailEntity from the topic and its topic and group tags, then publishes it
 * through topicDetail. On any error, the topic request falls back to a default-constructed
 * TopicBean.
 */
package com.zalreren.discover.vm

import androidx.lifecycle.MutableLiveData
import com.zalreren.common.entity.TopicBean
import com.zalreren.common.entity.TopicDetailEntity
import com.zalreren.common.vm.CommonViewModel
import com.zalreren.common.vm.isTimeoutError
import com.zalreren.common.vm.loadTopicAndGroupTags
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import rxhttp.async
import rxhttp.onErrorReturn
import rxhttp.retry
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class TopicViewModel : CommonViewModel() {

    val topicDetail = MutableLiveData<TopicDetailEntity>()

    private suspend fun getTopicDetailAsync(
        scope: CoroutineScope,
        topicId: String
    ): Deferred<TopicBean> {
        return RxHttp.postJson("v1/topic/get/$topicId")
            .toParser(TopicParser())
            .retry(2, 1000) {
                isTimeoutError(it)
            }
            .onErrorReturn {
                TopicBean()
            }
            .async(scope)
    }


    fun loadTopicDetail(topicId: String, tagType: Int) {
        launch {
            val entity = TopicDetailEntity()
            entity.topicDetailEntity = getTopicDetailAsync(this, topicId).await()
            // Starts only after the topic await returns, so the two loads run one after the other.
            entity.topicAndGroupTagList = loadTopicAndGroupTags(this, tagType).await()
            topicDetail.value = entity
        }
    }

}

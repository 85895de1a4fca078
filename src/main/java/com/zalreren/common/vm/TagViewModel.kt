/*
 * Loads a tag's detail together with its related topic and group tag list, and runs paged tag
 * searches. loadTagDetail runs both requests inside one launched coroutine and publishes a single
 * combined TagDetailEntity to tagDetail. searchTags posts the search parameters and sends the page
 * to tagPage or the error text to errorMsg. Each parser subclass fixes the response type its
 * request is parsed into.
 */
package com.zalreren.common.vm

import androidx.lifecycle.MutableLiveData
import com.zalreren.common.entity.PageBean
import com.zalreren.common.entity.TagBean
import com.zalreren.common.entity.TagDetailEntity
import com.zalreren.pethelper.net.ResponseParser
import com.zalreren.pethelper.net.errorMsg
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import rxhttp.async
import rxhttp.awaitResult
import rxhttp.onErrorReturn
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class TagViewModel : CommonViewModel(){


    internal class TagBeanParser : ResponseParser<TagBean>()

     /**
     * 获取标签详情，请求失败时返回空的TagBean
     */
private suspend fun getTagDetailAsync(scope: CoroutineScope, tagId: String): Deferred<TagBean> {
    val await = RxHttp.postJson("v1/tag/get/${tagId}")
            .toParser(TagBeanParser())
    /**
     * A failed request becomes an empty TagBean, so loadTagDetail still goes on to load the tag
     * list.
     */
    return await.onErrorReturn {
        TagBean()
    }.async(scope)
}

    val tagDetail = MutableLiveData<TagDetailEntity>()

    /**
     * 加载标签详情及其对应的标签列表
     */
    fun loadTagDetail(tagId: String, tagType: Int) {
        launch {

            val tagDetailEntity = TagDetailEntity()

            //获取标签详情
            val TagBeanDeferred = getTagDetailAsync(this, tagId)
            // This is awaited before the list request is made, so the two requests run one after
            // the other.
            tagDetailEntity.tagDetailEntity = TagBeanDeferred.await()

            //相对应标签下的主题列表和交友群组列表
            val tagsDeferred = loadTopicAndGroupTags(this, tagType)
            tagDetailEntity.topicAndGroupTagList = tagsDeferred.await()

            // Observers get one update, only after both parts are filled.
            tagDetail.value = tagDetailEntity

        }
    }

    val errorMsg = MutableLiveData<String>()

    private class TagPageParser : ResponseParser<PageBean<TagBean>>()

    /**
     * 搜索标签分页
     */
    fun searchTags(paramsMap: Map<String,String>) {
        launch {

            val await = RxHttp.postJson("v1/tag/page/list")
                    .addAll( paramsMap)
                    .toParser(TagPageParser())
            // Success writes only tagPage; failure writes only errorMsg.
            await.awaitResult {
                tagPage.value = it
            }.onFailure {
                errorMsg.value = it.errorMsg
            }

        }
    }

}

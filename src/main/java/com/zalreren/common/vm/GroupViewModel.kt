/*
 * Loads group lists, search results, group detail and member avatars over RxHttp POST requests,
 * and publishes each outcome to a LiveData field that observers read. Each public method runs
 * inside launch. It builds a request, decodes it with a ResponseParser subclass and retries twice,
 * one second apart, when isTimeoutError accepts the error. It then sets either the data field or
 * its paired error field. groupPage and searchPage each have two writers, so the request that
 * finishes last sets the value seen.
 */
package com.zalreren.common.vm

import androidx.lifecycle.MutableLiveData
import com.zalreren.common.entity.GroupBean
import com.zalreren.common.entity.GroupDetailEntity
import com.zalreren.common.entity.PageBean
import com.zalreren.common.entity.UserInfoBean
import com.zalreren.pethelper.constant.ApiConstants
import com.zalreren.pethelper.constant.CommonConstants
import com.zalreren.pethelper.net.ResponseParser
import com.zalreren.pethelper.net.errorMsg
import com.zalreren.pethelper.util.getListMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import rxhttp.async
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.onErrorReturn
import rxhttp.retry
import rxhttp.wrapper.cahce.CacheMode
import rxhttp.wrapper.param.RxHttp

class GroupViewModel : CommonViewModel() {

    /**
     * Written by requestGroup and getHotGroupList; their failures go to groupPageError.
     */
    val groupPage = MutableLiveData<PageBean<GroupBean>>()
    val groupPageError = MutableLiveData<String>()

    /**
     * Shared by the kind and name searches, with errors for both going to searchError.
     */
    val searchPage = MutableLiveData<PageBean<GroupBean>>()
    val searchError = MutableLiveData<String>()

    /**
     * Set only after both the detail request and the tag request have returned.
     */
    val groupDetail = MutableLiveData<GroupDetailEntity>()

    val clubAvatars = MutableLiveData<List<UserInfoBean>>()
    val clubAvatarError = MutableLiveData<String>()

    /**
     * Any request error becomes an empty PageBean, so requestGroup's failure branch does not see
     * errors from this call and groupPageError stays unset for them.
     */
    private suspend fun getHotGroupListAsync(scope: CoroutineScope): Deferred<PageBean<GroupBean>> {
        return RxHttp.postJson("v1/group/hot/list")
            .addAll(getListMap(1)) //添加对应的请求体封装进去
            .toParser(GroupPageParser())
            .retry(2, 1000) { isTimeoutError(it) } // 超时后重试2次，间隔1秒
            .onErrorReturn { PageBean() }
            .async(scope)
    }

    /**
     * 获取群详情
     */
    private suspend fun getGroupDetailAsync(scope: CoroutineScope, groupId: String): Deferred<GroupBean> {
        // Errors become an empty GroupBean, so requestGroupDetail still publishes an entity when
        // this request fails.
        return RxHttp.postJson("v1/group/get/$groupId")
            .toParser(GroupDetailParser())
            .retry(2, 1000) { isTimeoutError(it) }
            .onErrorReturn { GroupBean() }
            .async(scope)
    }


    /**
     * Runs two loads one after the other: the hot list first, then the pet kinds, each with its
     * own data and error fields.
     */
    fun requestGroup() = launch {
        getHotGroupListAsync(this).awaitResult { groupPage.value = it }.onFailure {
            groupPageError.value = it.errorMsg
        }
        // This request starts only after the hot-list await returns, so a slow hot list delays the
        // kinds.
        loadKindAsync(this).awaitResult { petKindPage.value = it }.onFailure {
            kindError.value = it.errorMsg
        }
    }

    /**
     * Each Deferred is awaited before the next request is created, so the detail request and the
     * tag request run in sequence rather than in parallel.
     */
    fun requestGroupDetail(groupId: String, tagType: Int) = launch{
        // A new entity is built on each call and posted only once both of its fields are filled.
        val groupDetailEntity = GroupDetailEntity()
        groupDetailEntity.groupDetailEntity = getGroupDetailAsync(this, groupId).await()
        groupDetailEntity.topicAndGroupTagList = loadTopicAndGroupTags(this,  tagType).await()
        groupDetail.value = groupDetailEntity
    }

    /**
     * The group's members for the avatar row (the request GuideViewModel.getPersonByGroup sends).
     */
    fun requestClubAvatars(groupId: String) = launch {
        // Sends groupId as the single focusGroupIds value. There is no onErrorReturn here, so
        // request failures reach clubAvatarError.
        RxHttp.postJson(ApiConstants.GUIDE_PERSON_BY_GROUP)
            .add("focusGroupIds", groupId)
            .toParser(PersonByGroupParser())
            .retry(2, 1000) { isTimeoutError(it) }
            .awaitResult { clubAvatars.value = it }
            .onFailure { clubAvatarError.value = it.errorMsg }
    }

    /**
     * 网络请求，按类别获取群列表
     */
    fun getGroupListByKind(paramsMap: Map<String, String>, cacheMode: CacheMode = CommonConstants.REQUEST_NETWORK) =
            launch {
                // cacheMode defaults to CommonConstants.REQUEST_NETWORK; a caller may pass another
                // CacheMode to change how RxHttp uses its cache for this request.
                RxHttp.postJson("v1/group/kind/list")
                    .setCacheMode(cacheMode)
                    .addAll(paramsMap) //添加对应的请求体封装进去
                    .toParser(GroupListByKindParser())
                    .retry(2, 1000) { isTimeoutError(it) }
                    .awaitResult { searchPage.value = it }
                    .onFailure {
                        searchError.value = it.errorMsg
                    }
            }

    /**
     * 网络请求，按名称搜索群
     */
    fun getGroupListByName(paramsMap: Map<String, String>) =
        launch {
            // Unlike the kind search, this sets no cache mode.
            RxHttp.postJson("v1/group/name/list")
                .addAll(paramsMap) //添加对应的请求体封装进去
                .toParser(GroupListByNameParser())
                .retry(2, 1000) { isTimeoutError(it) }
                .awaitResult { searchPage.value = it }
                .onFailure {
                    searchError.value = it.errorMsg
                }
        }

    /**
     * Same endpoint as getHotGroupListAsync but without onErrorReturn, so failures here reach
     * groupPageError.
     */
    fun getHotGroupList() =
        launch {
            RxHttp.postJson("v1/group/hot/list")
                .addAll(getListMap(1)) //添加对应的请求体封装进去
                .toParser(HotGroupListParser())
                .retry(2, 1000) { isTimeoutError(it) }
                .awaitResult { groupPage.value = it }
                .onFailure {
                    groupPageError.value = it.errorMsg
                }
        }

    /**
     * These subclasses add no members. Each one only fixes the result type that ResponseParser
     * decodes into.
     */
    class GroupPageParser : ResponseParser<PageBean<GroupBean>>()
    class HotGroupListParser : ResponseParser<PageBean<GroupBean>>()
    class GroupListByKindParser : ResponseParser<PageBean<GroupBean>>()
    class GroupListByNameParser : ResponseParser<PageBean<GroupBean>>()
    class GroupDetailParser : ResponseParser<GroupBean>()

}

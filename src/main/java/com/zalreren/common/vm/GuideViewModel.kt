/*
 * Fetches guide groups, lists the users of chosen groups and adds users to groups, each as a POST
 * request started through launch. Each request parses its reply with its own typed parser and
 * retries on timeouts. It then writes either the result or the failure's errorMsg into its own
 * pair of LiveData fields, so the calls share no other state.
 */
package com.zalreren.common.vm

import androidx.lifecycle.MutableLiveData
import com.zalreren.common.entity.GroupAllBean
import com.zalreren.common.entity.PageBean
import com.zalreren.common.entity.UserInfoBean
import com.zalreren.pethelper.net.errorMsg
import rxhttp.awaitResult
import rxhttp.retry
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class GuideViewModel : CommonViewModel() {
    /**
     * Receives the whole parsed page each time getGuideGroup succeeds.
     */
    val guideGroups = MutableLiveData<PageBean<GroupAllBean>>()
    val guideGroupError = MutableLiveData<String>()

    val personList = MutableLiveData<List<UserInfoBean>>()
    val personError = MutableLiveData<String>()

    val addSuccess = MutableLiveData<Boolean>()
    val addError = MutableLiveData<String>()

    /**
     * Both id strings go into the JSON body unchanged; addSuccess is only ever set to true, so
     * failures show up only in addError.
     */
    fun addGroupPerson(groupIds: String, userIds: String) {
        launch {
            RxHttp.postJson("v1/follow/add/follow")
                .addAll(hashMapOf("groupIds" to groupIds, "userIds" to userIds))
                .toParser(AddGroupPersonParser())
                // retry twice, one second apart, only on timeouts
                .retry(2, 1000) { isTimeoutError(it) }
                .awaitResult { addSuccess.value = true }
                .onFailure { addError.value = it.errorMsg }
        }
    }

    fun getGuideGroup() {
        launch {
            RxHttp.postJson("v1/kind/page/list/all")
                .toParser(GuideGroupParser())
                .retry(2, 1000) { isTimeoutError(it) }
                .awaitResult {
                    guideGroups.value = it
                }
                .onFailure { guideGroupError.value = it.errorMsg }
        }
    }

    fun getPersonByGroup(groupIds: String) {
        launch {
            // The ids are sent under the key focusGroupIds, and each success replaces personList
            // outright.
            RxHttp.postJson("v1/follow/page/list/user/groupId")
                .add("focusGroupIds", groupIds)
                .toParser(PersonByGroupParser())
                .retry(2, 1000) { isTimeoutError(it) }
                .awaitResult {
                    personList.value = it
                }
                .onFailure { personError.value = it.errorMsg }
        }
    }

}

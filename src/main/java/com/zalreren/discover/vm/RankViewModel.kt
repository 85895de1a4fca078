/*
 * Loads the user ranking and the pet upvote ranking over HTTP and publishes each result or error
 * message through its own pair of LiveData fields. Each load runs in rxLifeScope, posts a JSON
 * body and parses it with the matching parser. It retries up to two more times, 1000 ms apart,
 * only when the retry predicate reports a timeout. On failure the data LiveData keeps its old
 * value and only the error LiveData changes.
 */
package com.zalreren.discover.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.zalreren.common.entity.PetRankBean
import com.zalreren.common.entity.UserRankBean
import com.zalreren.common.vm.CommonViewModel
import com.zalreren.pethelper.net.getErrorMsg
import com.zalreren.pethelper.op.RankingTypeOp
import com.zalreren.pethelper.op.SearchTypeOp
import rxhttp.retry
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 *
 * 描述　: 排行界面VM
 *
 */
class RankViewModel : CommonViewModel() {
    // ================================用户排行
    val userRankData = MutableLiveData<UserRankBean>()
    val userRankError = MutableLiveData<String>()
    fun loadRankingList(
        page: Int,
        limit: Int,
        rankingTypeOp: RankingTypeOp,
        searchTypeOp: SearchTypeOp
    ) = rxLifeScope.launch({
        // Every value is sent as a string; e.g. page 2, limit 20 gives "page":"2" and "limit":"20"
        // beside the two op type strings.
        val parameters = HashMap<String, String>().apply {
            set("page", page.toString())
            set("limit", limit.toString())
            set("rankingType", rankingTypeOp.type)
            set("searchType", searchTypeOp.type)
        }
        userRankData.value = RxHttp.postJson("v1/ranking/list")
            .addAll(parameters)
            .toParser(UserRankParser())
            .retry(2, 1000, RankingRetryPredicate())
            .await()
    }, {
        userRankError.value = it.getErrorMsg()
    })

    // ================================宠物点赞排行
    val petRankData = MutableLiveData<PetRankBean>()
    val petRankError = MutableLiveData<String>()
    /**
     * The caller builds the whole request body, and params is sent as given.
     */
    fun loadPetUpvotes(
        params: Map<String, String>
    ) = rxLifeScope.launch({
        petRankData.value = RxHttp.postJson("v1/archives/get_pet_upvote")
            .addAll(params)
            .toParser(PetRankParser())
            .retry(2, 1000, PetUpvoteRetryPredicate())
            .await()
    }, {
        petRankError.value = it.getErrorMsg()
    })

}

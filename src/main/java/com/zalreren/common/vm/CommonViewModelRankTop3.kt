package com.zalreren.common.vm

import androidx.lifecycle.viewModelScope
import com.zalreren.common.entity.PetRankBean
import com.zalreren.common.entity.UserRankBean
import com.zalreren.pethelper.constant.ApiConstants
import com.zalreren.pethelper.op.RankingTypeOp
import com.zalreren.pethelper.op.SearchTypeOp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.launch
import rxhttp.async
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * The top three of a board (0 praise, 1 experience, 2 pets) for yesterday, last week and last
 * month, into rankTop3 (RankTop3Loader).
 */
fun CommonViewModel.fetchRankTop3(position: Int) {
    viewModelScope.launch { RankTop3Loader(position, this@fetchRankTop3)(this) }
}

/** One period's top three users of a board; a failure gives an empty list. */
internal fun CommonViewModel.getUserRankTop3Async(
    scope: CoroutineScope,
    rankingTypeOp: RankingTypeOp,
    searchTypeOp: SearchTypeOp
): Deferred<List<UserRankBean>> = TalentRankTop3OnErrorReturn(
    RxHttp.postJson(ApiConstants.TALENT_RANKING_THREE)
        .add("rankingType", rankingTypeOp.type)
        .add("searchType", searchTypeOp.type)
        .toParser(UserRankListParser())
).async(scope)

/** One period's top three pets; a failure gives an empty list. */
internal fun CommonViewModel.getPetRankTop3Async(
    scope: CoroutineScope,
    searchTypeOp: SearchTypeOp
): Deferred<List<PetRankBean>> = EmptyPetRankTop3Await(
    RxHttp.postJson(ApiConstants.PET_RANKING_THREE)
        .add("searchType", searchTypeOp.type)
        .toParser(PetRankListParser())
).async(scope)

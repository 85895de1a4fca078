package com.zalreren.common.vm

import androidx.lifecycle.viewModelScope
import com.zalreren.pethelper.constant.CommonConstants
import com.zalreren.pethelper.op.PublishOp
import kotlinx.coroutines.launch
import rxhttp.wrapper.cahce.CacheMode

/**
 * The home channel feeds (video, feature, channel, wiki): each page lands in postFeedPage, a
 * failure in postFeedError.
 */

fun CommonViewModel.getHomeVideoPost(paramsMap: Map<String, String>) {
    viewModelScope.launch { loadHomeVideoPost(paramsMap) }
}

fun CommonViewModel.loadHomeFeature(paramsMap: Map<String, String>) {
    viewModelScope.launch { HomeFeatureRequest(paramsMap, this@loadHomeFeature)() }
}

fun CommonViewModel.loadPostListByChannel(paramsMap: Map<String, String>) {
    viewModelScope.launch { loadChannelPost(this@loadPostListByChannel, CacheMode.ONLY_NETWORK, paramsMap) }
}

fun CommonViewModel.getHomeWikiPost(paramsMap: Map<String, String>) {
    viewModelScope.launch { loadHomeWikiPost(paramsMap) }
}

/**
 * The tag chips of one channel, into channelTags.
 */
fun CommonViewModel.getChannelType(channelId: String) {
    viewModelScope.launch { loadChannelType(this@getChannelType, channelId) }
}

/**
 * One page of a feature's (thematic) posts, into thematicDetails; a failure in tipsError.
 */
fun CommonViewModel.loadThematicDetails(paramsMap: Map<String, String>) {
    viewModelScope.launch { getFeatureDetailList(paramsMap) }
}

/**
 * Rebate goods SKUs whose name matches a keyword, into unionGoodsSkus; a failure in unionGoodsSkusError.
 */
fun CommonViewModel.loadRebatesByName(paramsMap: Map<String, String>) {
    viewModelScope.launch { RebatesListByNameLoader(paramsMap, this@loadRebatesByName).load() }
}

/**
 * One page of the pet leaderboard (loadPetRank), into petRankPage.
 */
fun CommonViewModel.getPetRank(params: Map<String, String>) {
    viewModelScope.launch { loadPetRank(params) }
}

/**
 * Hot tags of one post type (requestHotTags), into tagList.
 */
fun CommonViewModel.getHotTag(publishOp: PublishOp) {
    viewModelScope.launch { requestHotTags(publishOp) }
}

/**
 * The tag categories of one post type (requestTagList), into tagCategories; a failure in
 * categoryError.
 */
fun CommonViewModel.requestCompare(publishType: String) {
    viewModelScope.launch { requestTagList(publishType, "", CommonConstants.REQUEST_NETWORK) }
}

/*
 * Fetches the day, week and month TOP3 rankings for one leaderboard tab and publishes them as a
 * single list on the shared view model. The constructor's position picks the tab: 0 uses the
 * PRAISE user ranking, 1 the INTEGRAL user ranking, and 2 the pet ranking. Each period's raw items
 * are mapped into RankTopDetailEntity rows inside a titled RankTopEntity. The view model supplies
 * the requests and also holds the rankTop3 result, so callers only construct the loader and invoke
 * it inside a coroutine.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.op.RankingTypeOp
import com.zalreren.pethelper.op.SearchTypeOp
import com.zalreren.pethelper.view.popWindow.entity.RankTopDetailEntity
import com.zalreren.pethelper.view.popWindow.entity.RankTopEntity
import kotlinx.coroutines.CoroutineScope

/**
 * @desc   : 排行榜TOP3加载器
 *
 * 按 position 依次加载昨日、上周、上月的TOP3数据，每次请求在上一次结果返回后才发起
 */
internal class RankTop3Loader(
    private val position: Int,
    private val viewModel: CommonViewModel
) {

    /**
     * Builds the result locally and assigns viewModel.rankTop3 once, after all three periods are
     * handled, so observers see one update rather than partial lists. If any await throws, the
     * exception leaves this function before that assignment, and rankTop3 keeps its previous
     * value. The scope is only passed through to the view model's request methods.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        // Holds between zero and three RankTopEntity items, always in day, week, month order. Any
        // position other than 0, 1 or 2 matches no branch, so the list stays empty and an empty
        // list is published.
        val rechecks = ArrayList<RankTopEntity>()
        // The three branches differ in the request arguments, the title text, which source field
        // becomes num, and which flag is set on each row.
        when (position) {
            // The praise tab takes num from approvalCount and leaves isExperience and isPet unset.
            0 -> {
                // 人气排行榜
                val dayDeferred = viewModel.getUserRankTop3Async(scope, RankingTypeOp.PRAISE, SearchTypeOp.DAY)
                // Suspends until the day result is ready. The week request below is not created
                // until this returns, so the three periods load strictly one after another rather
                // than in parallel.
                val dayList = dayDeferred.await()
                // An empty period adds no section at all rather than a section with an empty list.
                // For example, if the day and month lists have items but the week list is empty,
                // two sections are published: day first, then month.
                if (dayList.isNotEmpty()) {
                    // mapTo fills a new mutable list and returns it, so each section gets its own
                    // list, built in the order the items arrived.
                    rechecks.add(
                        RankTopEntity(
                            title = "昨日人气TOP3",
                            rankList = dayList.mapTo(mutableListOf()) { item ->
                                RankTopDetailEntity(
                                    avatarUrl = item.userAvatar,
                                    nickname = item.userNickname,
                                    id = item.userId,
                                    rankingLevel = item.rankingLevel,
                                    num = item.approvalCount,
                                    isFollow = item.isFollow
                                )
                            }
                        )
                    )
                }
                // This request starts only after the day await above has completed.
                val weekDeferred = viewModel.getUserRankTop3Async(scope, RankingTypeOp.PRAISE, SearchTypeOp.WEEK)
                // Any failure here also skips the final assignment, even when the day section was
                // already built.
                val weekList = weekDeferred.await()
                if (weekList.isNotEmpty()) {
                    rechecks.add(
                        RankTopEntity(
                            title = "上周人气TOP3",
                            rankList = weekList.mapTo(mutableListOf()) { item ->
                                RankTopDetailEntity(
                                    avatarUrl = item.userAvatar,
                                    nickname = item.userNickname,
                                    id = item.userId,
                                    rankingLevel = item.rankingLevel,
                                    num = item.approvalCount,
                                    isFollow = item.isFollow
                                )
                            }
                        )
                    )
                }
                // This is the last request for the praise tab and starts after the week result has
                // arrived.
                val monthDeferred = viewModel.getUserRankTop3Async(scope, RankingTypeOp.PRAISE, SearchTypeOp.MONTH)
                val monthList = monthDeferred.await()
                if (monthList.isNotEmpty()) {
                    rechecks.add(
                        RankTopEntity(
                            title = "上月人气TOP3",
                            rankList = monthList.mapTo(mutableListOf()) { item ->
                                RankTopDetailEntity(
                                    avatarUrl = item.userAvatar,
                                    nickname = item.userNickname,
                                    id = item.userId,
                                    rankingLevel = item.rankingLevel,
                                    num = item.approvalCount,
                                    isFollow = item.isFollow
                                )
                            }
                        )
                    )
                }
            }
            // The experience tab uses the same user-ranking request as tab 0 but with INTEGRAL. It
            // takes num from growthValue and sets isExperience = true on every row so that rows
            // can tell their number is an experience value.
            1 -> {
                // 经验排行榜
                val dayDeferred = viewModel.getUserRankTop3Async(scope, RankingTypeOp.INTEGRAL, SearchTypeOp.DAY)
                // This follows the same sequential await and failure rule as the praise tab.
                val dayList = dayDeferred.await()
                // Empty experience periods are skipped just as in tab 0.
                if (dayList.isNotEmpty()) {
                    rechecks.add(
                        RankTopEntity(
                            title = "昨日经验TOP3",
                            rankList = dayList.mapTo(mutableListOf()) { item ->
                                RankTopDetailEntity(
                                    avatarUrl = item.userAvatar,
                                    nickname = item.userNickname,
                                    id = item.userId,
                                    rankingLevel = item.rankingLevel,
                                    num = item.growthValue,
                                    isFollow = item.isFollow,
                                    isExperience = true
                                )
                            }
                        )
                    )
                }
                // This request starts only after the day experience result is in.
                val weekDeferred = viewModel.getUserRankTop3Async(scope, RankingTypeOp.INTEGRAL, SearchTypeOp.WEEK)
                val weekList = weekDeferred.await()
                if (weekList.isNotEmpty()) {
                    rechecks.add(
                        RankTopEntity(
                            title = "上周经验TOP3",
                            rankList = weekList.mapTo(mutableListOf()) { item ->
                                RankTopDetailEntity(
                                    avatarUrl = item.userAvatar,
                                    nickname = item.userNickname,
                                    id = item.userId,
                                    rankingLevel = item.rankingLevel,
                                    num = item.growthValue,
                                    isFollow = item.isFollow,
                                    isExperience = true
                                )
                            }
                        )
                    )
                }
                // This is the final experience request, and it starts after the week result.
                val monthDeferred = viewModel.getUserRankTop3Async(scope, RankingTypeOp.INTEGRAL, SearchTypeOp.MONTH)
                val monthList = monthDeferred.await()
                if (monthList.isNotEmpty()) {
                    rechecks.add(
                        RankTopEntity(
                            title = "上月经验TOP3",
                            rankList = monthList.mapTo(mutableListOf()) { item ->
                                RankTopDetailEntity(
                                    avatarUrl = item.userAvatar,
                                    nickname = item.userNickname,
                                    id = item.userId,
                                    rankingLevel = item.rankingLevel,
                                    num = item.growthValue,
                                    isFollow = item.isFollow,
                                    isExperience = true
                                )
                            }
                        )
                    )
                }
            }
            // The pet tab calls a different view-model method that takes no ranking type. Its rows
            // are built from the pet avatar, nickname and id, with num taken from petCount and
            // isPet = true. isFollow is not passed, so the row gets whatever default
            // RankTopDetailEntity declares.
            2 -> {
                // 星宠排行榜
                val dayDeferred = viewModel.getPetRankTop3Async(scope, SearchTypeOp.DAY)
                // This suspends the same way as the user tabs, and a failure skips publishing.
                val dayList = dayDeferred.await()
                // A pet period with no items adds no section.
                if (dayList.isNotEmpty()) {
                    rechecks.add(
                        RankTopEntity(
                            title = "昨日星宠TOP3",
                            rankList = dayList.mapTo(mutableListOf()) { item ->
                                RankTopDetailEntity(
                                    avatarUrl = item.petAvatar,
                                    nickname = item.petNickname,
                                    id = item.petId,
                                    rankingLevel = item.rankingLevel,
                                    num = item.petCount,
                                    isPet = true
                                )
                            }
                        )
                    )
                }
                // This request starts only after the day pet result has been awaited.
                val weekDeferred = viewModel.getPetRankTop3Async(scope, SearchTypeOp.WEEK)
                val weekList = weekDeferred.await()
                if (weekList.isNotEmpty()) {
                    rechecks.add(
                        RankTopEntity(
                            title = "上周星宠TOP3",
                            rankList = weekList.mapTo(mutableListOf()) { item ->
                                RankTopDetailEntity(
                                    avatarUrl = item.petAvatar,
                                    nickname = item.petNickname,
                                    id = item.petId,
                                    rankingLevel = item.rankingLevel,
                                    num = item.petCount,
                                    isPet = true
                                )
                            }
                        )
                    )
                }
                // This is the last pet request, and it starts after the week result.
                val monthDeferred = viewModel.getPetRankTop3Async(scope, SearchTypeOp.MONTH)
                val monthList = monthDeferred.await()
                if (monthList.isNotEmpty()) {
                    // After this branch the month section, if there is one, is always the last
                    // element of the published list.
                    rechecks.add(
                        RankTopEntity(
                            title = "上月星宠TOP3",
                            rankList = monthList.mapTo(mutableListOf()) { item ->
                                RankTopDetailEntity(
                                    avatarUrl = item.petAvatar,
                                    nickname = item.petNickname,
                                    id = item.petId,
                                    rankingLevel = item.rankingLevel,
                                    num = item.petCount,
                                    isPet = true
                                )
                            }
                        )
                    )
                }
            }
        }
        // 更新排行榜TOP3数据
        viewModel.rankTop3.value = rechecks
    }
}

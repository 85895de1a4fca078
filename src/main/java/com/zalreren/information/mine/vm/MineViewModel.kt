/*
 * Loads the user's own profile data over RxHttp and publishes each outcome into one of the
 * MutableLiveData fields, with failures sent as errorMsg text to a matching string field. The
 * private ...Async helpers each wrap one count request with two retries and a fallback value, so
 * awaiting them gives a value rather than an error. loadMineCounts and loadMineCountsWithPets
 * await those helpers one after another to fill a single MineCountEntity, then post it to
 * mineCount. The list loaders take a page number, and each call replaces its LiveData value with
 * that page alone.
 */
package com.zalreren.information.mine.vm

import androidx.lifecycle.MutableLiveData
import com.zalreren.common.entity.ArticleCommentBean
import com.zalreren.common.entity.AttentionBean
import com.zalreren.common.entity.DraftCountBean
import com.zalreren.common.entity.FollowBean
import com.zalreren.common.entity.MemberStatusBean
import com.zalreren.common.entity.PageBean
import com.zalreren.common.entity.PetBean
import com.zalreren.common.entity.ProgressOrderBean
import com.zalreren.common.entity.ReplyDetailBean
import com.zalreren.common.vm.CommonViewModel
import com.zalreren.information.mine.entity.MineCountEntity
import com.zalreren.information.mine.entity.MinePraiseBean
import com.zalreren.pethelper.constant.CommonConstants
import com.zalreren.pethelper.entity.CommonBannerBean
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.net.errorMsg
import com.zalreren.pethelper.op.BannerOp
import com.zalreren.pethelper.op.FollowTargetTypeOp
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.getFollowMap
import com.zalreren.pethelper.util.getListMap
import com.zalreren.pethelper.util.getPetListMap
import com.zalreren.pethelper.util.ext.changeLong
import com.zalreren.pethelper.util.ext.dealNum
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import rxhttp.async
import rxhttp.awaitResult
import rxhttp.onErrorReturn
import rxhttp.retry
import rxhttp.toAwaitResponse
import rxhttp.wrapper.param.RxHttp

/**
 * Every result is written with .value, which LiveData accepts only on the main thread, so the
 * blocks passed to CommonViewModel's launch must run there.
 */
class MineViewModel : CommonViewModel()
{
    val pageErrorMsg = MutableLiveData<String>()

    /**
     * Receives the failure message from loadServicesShow once its retries are spent.
     */
    val servicesErrorMsg = MutableLiveData<String>()

    /**
     * 是否展示服务菜单，"1" 为展示
     */
    val servicesShow = MutableLiveData<String>()

    /**
     * 一页帖子数据
     */
    val collectPage = MutableLiveData<PageBean<PostDetailBean>>()

    /**
     * 收藏
     */
    val collectError = MutableLiveData<String>()

    /**
     * 点赞和回复
     */
    val praisePage = MutableLiveData<PageBean<MinePraiseBean>>()

    /**
     * Failure text from loadPraiseList.
     */
    val praiseMsg = MutableLiveData<String>()

    /**
     * Written by both loadReplyList and loadCommentList, so it holds whichever of the two pages
     * arrived last.
     */
    val replyPage = MutableLiveData<PageBean<ReplyDetailBean>>()

    /**
     * 我的评论，loadMineCommentList 写入
     */
    val commentPage = MutableLiveData<PageBean<ArticleCommentBean>>()

    /**
     * Failure text shared by loadReplyList and loadCommentList.
     */
    val replyMsg = MutableLiveData<String>()

    /**
     * 轮播图
     */
    val commonBanners = MutableLiveData<List<CommonBannerBean>>()

    /**
     * Set by loadMineBanner after all three banner attempts fail.
     */
    val bannerErrorMsg = MutableLiveData<String>()

    /**
     * 一页关注数据
     */
    val attentionPage = MutableLiveData<PageBean<AttentionBean>>()

    /**
     * Receives the failure message from changeAttentionFollow.
     */
    val attentionMsg = MutableLiveData<String>()

    /**
     * Holds the string the server returns when changeAttentionFollow succeeds.
     */
    val followMsg = MutableLiveData<String>()

    val followChangeError = MutableLiveData<String>()

    /**
     * Set once per loadMineCounts or loadMineCountsWithPets run, after every count request has
     * finished, with fallback values in place of the failed ones.
     */
    val mineCount = MutableLiveData<MineCountEntity>()

    /**
     * 请求草稿箱数量
     */
    private suspend fun getDraftCountAsync(scope: CoroutineScope): Deferred<DraftCountBean>
    {
        // The pattern shared by every helper: retry(2, 1000) with a predicate that always returns
        // true allows up to 3 attempts 1000 ms apart. If all fail, onErrorReturn substitutes a
        // default-constructed DraftCountBean, so await() yields a value instead of throwing the
        // request error.
        return RxHttp.postJson("v1/draft_box/count")
            .toAwaitResponse<DraftCountBean>()
            .retry(2, 1000) {
                true
            }
            .onErrorReturn {
                DraftCountBean()
            }.async(scope)
    }

    /**
     * 请求 -- 关注总数
     */
    private suspend fun getMineFollowTotalAsync(scope: CoroutineScope): Deferred<Long>
    {
        // The 0L fallback means a failed request cannot be told apart from a real total of zero.
        return RxHttp.postJson("v1/follow/total")
            .toAwaitResponse<Long>()
            .retry(2, 1000) {
                true
            }
            .onErrorReturn {
                0L
            }.async(scope)
    }

    /**
     * 请求 -- 我的收藏帖子数量
     */
    private suspend fun getMineCollectNumAsync(scope: CoroutineScope): Deferred<PageBean<PostDetailBean>>
    {
        // Requests page 1 with a page size of 1 (loadCollectList passes 20 in the same position),
        // because the caller reads only total.
        return RxHttp.postJson("v1/favorite/post/pages").addAll(getListMap(1, 1))
            .toAwaitResponse<PageBean<PostDetailBean>>()
            .retry(2, 1000) {
                true
            }
            .onErrorReturn {
                PageBean()
            }.async(scope)
    }

    /**
     * 请求 -- 我的评论
     */
    private suspend fun getMineCommentNumAsync(scope: CoroutineScope): Deferred<PageBean<ArticleCommentBean>>
    {
        // Filters by SPHelper.userId as it stands when the request is built.
        return RxHttp.postJson("v1/comment/page/list").addAll(getListMap(1, 1, "commentUserId" to SPHelper.userId))
            .toAwaitResponse<PageBean<ArticleCommentBean>>()
            .retry(2, 1000) {
                true
            }
            .onErrorReturn {
                PageBean()
            }.async(scope)
    }

    /**
     * 请求 -- 关注时用到的数量（关注 -- 粉丝）
     */
    private suspend fun getMineFollowNumAsync(scope: CoroutineScope, typeOp: FollowTargetTypeOp): Deferred<PageBean<FollowBean>>
    {
        // typeOp selects which follow relation is counted, and the userId comes from SPHelper at
        // call time.
        return RxHttp.postJson("v1/follow/page/list").addAll(getFollowMap(SPHelper.userId, 1, 1, typeOp))
            .toAwaitResponse<PageBean<FollowBean>>()
            .retry(2, 1000) {
                true
            }
            .onErrorReturn {
                PageBean()
            }.async(scope)
    }

    /**
     * 请求 -- 我的宠物信息
     */
    private suspend fun getMinePetInfoAsync(scope: CoroutineScope): Deferred<PageBean<PetBean>>
    {
        // Fetches up to 100 pets; loadMineCountsWithPets hands them to petPage.
        return RxHttp.postJson("v1/pet/page/list").addAll(getPetListMap(1, 100, petUserId = ""))
            .toAwaitResponse<PageBean<PetBean>>()
            .retry(2, 1000) {
                true
            }
            .onErrorReturn {
                PageBean()
            }.async(scope)
    }

    /**
     * 请求 -- 我的积分数量
     */
    private suspend fun getMinePointsNumAsync(scope: CoroutineScope): Deferred<Long>
    {
        // Falls back to 0L, which the caller passes through dealNum like a real points value.
        return RxHttp.postJson("v1/user/points")
            .toAwaitResponse<Long>()
            .retry(2, 1000) {
                true
            }
            .onErrorReturn {
                0L
            }.async(scope)
    }

    /**
     * 请求 -- 我的收到的点赞数量
     */
    private suspend fun getMinePraiseNumAsync(scope: CoroutineScope): Deferred<PageBean<MinePraiseBean>>
    {
        return RxHttp.postJson("v1/upvote/target/pages").addAll(getListMap(1, 1))
            .toAwaitResponse<PageBean<MinePraiseBean>>()
            .retry(2, 1000) {
                true
            }
            .onErrorReturn {
                PageBean()
            }.async(scope)
    }

    /**
     * 请求 -- 我的回复数量
     */
    private suspend fun getMineReplyNumAsync(scope: CoroutineScope): Deferred<PageBean<ReplyDetailBean>>
    {
        return RxHttp.postJson("v1/reply/page/list").addAll(getListMap(1, 1, "replyUserId" to SPHelper.userId))
            .toAwaitResponse<PageBean<ReplyDetailBean>>()
            .retry(2, 1000) {
                true
            }
            .onErrorReturn {
                PageBean()
            }.async(scope)
    }

    /**
     * 请求 -- 我的进行中订单数量
     */
    private suspend fun getProgressOrderAsync(scope: CoroutineScope): Deferred<ProgressOrderBean>
    {
        // The fallback ProgressOrderBean supplies the defaults for all six order counts copied in
        // loadMineCounts.
        return RxHttp.postJson("v1/fosterage_order/user/progress/order")
            .toAwaitResponse<ProgressOrderBean>()
            .retry(2, 1000) {
                true
            }
            .onErrorReturn {
                ProgressOrderBean()
            }.async(scope)
    }

    /**
     * 请求 -- 会员状态
     */
    private suspend fun getMemberStatusAsync(scope: CoroutineScope): Deferred<MemberStatusBean>
    {
        return RxHttp.postJson("v1/membership_record/user/member/status")
            .toAwaitResponse<MemberStatusBean>()
            .retry(2, 1000) {
                true
            }
            .onErrorReturn {
                MemberStatusBean()
            }.async(scope)
    }

    /**
     * 请求 -- 领取糖豆
     */
    private suspend fun getSweetBeansAsync(scope: CoroutineScope): Deferred<Int>
    {
        // Returns an Int with a fallback of 0, which the callers widen with toLong into
        // receiveScoreCount.
        return RxHttp.postJson("v1/share_invitation/check/receive")
            .toAwaitResponse<Int>()
            .retry(2, 1000) {
                true
            }
            .onErrorReturn {
                0
            }.async(scope)
    }

    /**
     * 轮播图
     */
    fun loadMineBanner()
    {
        launch({
            // Asks for banners at position BannerOp.MINE.type with cache mode REQUEST_NETWORK. On
            // success the whole list replaces commonBanners.
            RxHttp.postJson("v1/banner/position/list")
                .setCacheMode(CommonConstants.REQUEST_NETWORK)
                .add("bannerPosition", BannerOp.MINE.type)
                .toAwaitResponse<List<CommonBannerBean>>()
                .retry(2, 1000) {
                    true
                }
                .awaitResult {
                    commonBanners.value = it
                }
                .onFailure {
                    bannerErrorMsg.value = it.errorMsg
                }
        })
    }

    /**
     * 收藏列表
     */
    fun loadCollectList(page: Int)
    {
        launch({
            // Uses pages of 20 and has no retry, unlike the count helpers, so a single failed
            // request goes straight to collectError.
            RxHttp.postJson("v1/favorite/post/pages").addAll(getListMap(page, 20))
                .toAwaitResponse<PageBean<PostDetailBean>>()
                .awaitResult {
                    collectPage.value = it
                }
                .onFailure {
                    collectError.value = it.errorMsg
                }
        })
    }

    /**
     * 评论列表
     */
    fun loadCommentList(page: Int)
    {
        launch({
            // Calls the comment endpoint filtered by commentUserId, but parses the body as
            // ReplyDetailBean pages and posts them to replyPage and replyMsg.
            RxHttp.postJson("v1/comment/page/list").addAll(getListMap(page, 20, "commentUserId" to SPHelper.userId))
                .toAwaitResponse<PageBean<ReplyDetailBean>>()
                .awaitResult {
                    replyPage.value = it
                }
                .onFailure {
                    replyMsg.value = it.errorMsg
                }
        })
    }

    /**
     * 我的统计数信息
     */
    fun loadMineCounts()
    {
        launch({
            val entity = MineCountEntity()
            // Each helper is started and then awaited before the next one begins, so the seven
            // requests run one after another. If every request uses up its retries, the waits
            // alone add about 7 × 2 × 1000 ms = 14 s before mineCount updates.
            getDraftCountAsync(this).await().let {
                entity.draftCount = it.totalCount.changeLong()
            }
            getMinePointsNumAsync(this).await().let {
                entity.scoreCount = it.dealNum()
            }
            getSweetBeansAsync(this).await().let {
                entity.receiveScoreCount = it.toLong()
            }
            getMineCollectNumAsync(this).await().let {
                // Only the total of the one-item page is used. For example, total 35 becomes 35L
                // and is then passed through dealNum.
                entity.collectCount = it.total.toLong().dealNum()
            }
            getMineFollowTotalAsync(this).await().let {
                entity.attentionCount = it.dealNum()
            }
            getProgressOrderAsync(this).await().let {
                // Copies the six in-progress order counts, which are merchant and user adopt,
                // fosterage and pair orders.
                entity.merchantAdoptCount = it.merchantAdoptOrder.changeLong()
                entity.userAdoptCount = it.userAdoptOrder.changeLong()
                entity.merchantFosterCount = it.merchantFosterageOrder.changeLong()
                entity.userFosterCount = it.userFosterageOrder.changeLong()
                entity.merchantPairCount = it.merchantPairOrder.changeLong()
                entity.userPairCount = it.userPairOrder.changeLong()
            }
            getMemberStatusAsync(this).await().let {
                // Status and end time are copied as received. With the fallback MemberStatusBean
                // they take its default values.
                entity.vipStatus = it.status
                entity.vipEndTime = it.endTime
            }
            // Posted only after every await above has returned, so observers never see a partly
            // filled entity.
            mineCount.value = entity
        })
    }

    /**
     * 先请求宠物信息（失败时清空本地宠物缓存），再请求统计数信息
     */
    fun loadMineCountsWithPets()
    {
        launch({
            // Follows the same sequence as loadMineCounts, with one pet request placed before the
            // counts.
            val entity = MineCountEntity()
            // The pets go to petPage (the Me tab's pet row), after the stored pet is checked.
            getMinePetInfoAsync(this).awaitResult(RequestFirstHandler(this@MineViewModel)).onFailure {
                // On failure the stored pet id and kind are cleared and the message goes to
                // petListError. The count requests below still run afterwards.
                SPHelper.petsId = ""
                SPHelper.petsKindType = ""
                // Only the failure branch is visible here. Success is handled by
                // RequestFirstHandler, which is given this view model.
                petListError.value = it.errorMsg
            }
            // Runs only after the pet request has finished, whether it succeeded or failed. From
            // here on, the steps are identical to loadMineCounts.
            getDraftCountAsync(this).await().let {
                entity.draftCount = it.totalCount.changeLong()
            }
            getMinePointsNumAsync(this).await().let {
                entity.scoreCount = it.dealNum()
            }
            getSweetBeansAsync(this).await().let {
                entity.receiveScoreCount = it.toLong()
            }
            getMineCollectNumAsync(this).await().let {
                entity.collectCount = it.total.toLong().dealNum()
            }
            getMineFollowTotalAsync(this).await().let {
                entity.attentionCount = it.dealNum()
            }
            getProgressOrderAsync(this).await().let {
                entity.merchantAdoptCount = it.merchantAdoptOrder.changeLong()
                entity.userAdoptCount = it.userAdoptOrder.changeLong()
                entity.merchantFosterCount = it.merchantFosterageOrder.changeLong()
                entity.userFosterCount = it.userFosterageOrder.changeLong()
                entity.merchantPairCount = it.merchantPairOrder.changeLong()
                entity.userPairCount = it.userPairOrder.changeLong()
            }
            getMemberStatusAsync(this).await().let {
                entity.vipStatus = it.status
                entity.vipEndTime = it.endTime
            }
            // If the pet request failed, this is published after petListError has already been
            // set.
            mineCount.value = entity
        })
    }

    /**
     * 点赞列表
     */
    fun loadPraiseList(page: Int)
    {
        launch({
            // Pages of 20 with no retry, so one failed request posts straight to praiseMsg.
            RxHttp.postJson("v1/upvote/target/pages").addAll(getListMap(page, 20))
                .toAwaitResponse<PageBean<MinePraiseBean>>()
                .awaitResult {
                    praisePage.value = it
                }
                .onFailure {
                    praiseMsg.value = it.errorMsg
                }
        })
    }

    /**
     * 回复列表
     */
    fun loadReplyList(page: Int)
    {
        launch({
            // Filters by replyUserId taken from SPHelper at call time. The result shares replyPage
            // with loadCommentList.
            RxHttp.postJson("v1/reply/page/list").addAll(getListMap(page, 20, "replyUserId" to SPHelper.userId))
                .toAwaitResponse<PageBean<ReplyDetailBean>>()
                .awaitResult {
                    replyPage.value = it
                }
                .onFailure {
                    replyMsg.value = it.errorMsg
                }
        })
    }

    /**
     * 个人主页信息流
     */
    fun loadPersonFlow(userId: String, page: Int) {
        // The user's feed goes to attentionPage (failures to attentionMsg), as MineFlowFragment reads it.
        launch({ PersonFlowLoader(page, userId, this@MineViewModel).load() })
    }

    /**
     * 服务展示
     */
    fun loadServicesShow()
    {
        launch({
            // On success the value goes to servicesShow. A failure, after up to two retries, reaches
            // servicesErrorMsg.
            RxHttp.postJson("v2/home/get/services/show")
                .toAwaitResponse<Any>()
                .retry(2, 1000) {
                    true
                }
                .awaitResult {
                    // The body is parsed as Any, so servicesShow receives its toString() form,
                    // which observers compare against the documented "1".
                    servicesShow.value = it.toString()
                }
                .onFailure {
                    servicesErrorMsg.value = it.errorMsg
                }
        })
    }

    /**
     * 关注/取消
     */
    fun changeAttentionFollow(paramsMap: Map<String, String>)
    {
        launch({
            // paramsMap is sent unchanged. Success posts the returned string to followMsg, and
            // failure posts to attentionMsg without any retry.
            RxHttp.postJson("v1/follow/change").addAll(paramsMap)
                .toAwaitResponse<String>()
                .awaitResult {
                    followMsg.value = it
                }
                .onFailure {
                    attentionMsg.value = it.errorMsg
                }
        })
    }

}

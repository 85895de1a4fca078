/*
 * Backs the creator center screens. Each public request method builds a list of labeled count
 * beans or an empty chart entity, then launches a coroutine. That coroutine fills the list or
 * entity from the matching statistics endpoints through the private helpers and then sets one
 * LiveData with the whole result. The helpers post JSON, replace any failure with a blank
 * CreatorCenterCountBean or an empty list, and return a Deferred started in the given scope. Each
 * Deferred is awaited before the next helper is called, so the requests of one method run one
 * after another. Only the publish-count request retries and reports errors.
 */
package com.zalreren.information.mine.vm

import androidx.lifecycle.MutableLiveData
import com.zalreren.common.entity.ChartContentListEntity
import com.zalreren.common.entity.ChartDataBean
import com.zalreren.common.entity.ChartFansListEntity
import com.zalreren.common.entity.CreatorCenterCountBean
import com.zalreren.common.entity.PageBean
import com.zalreren.common.entity.PublishCountBean
import com.zalreren.common.vm.CommonViewModel
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.net.errorMsg
import com.zalreren.pethelper.util.getCreatorCountMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import rxhttp.async
import rxhttp.awaitResult
import rxhttp.onErrorReturn
import rxhttp.retry
import rxhttp.toResponse
import rxhttp.wrapper.param.RxHttp

class CreatorCenterViewModel: CommonViewModel() {

    /**我的发帖数*/
    val publishCount = MutableLiveData<PublishCountBean>()
    /**
     * Receives the errorMsg of the publish-count request once all its tries have failed;
     * publishCount is left unchanged in that case.
     */
    val publishCountError = MutableLiveData<String>()

    /**我的贴子*/
    val mineContent = MutableLiveData<PageBean<PostDetailBean>>()
    val mineContentError = MutableLiveData<String>()

    /**总览*/
    val creatorContent = MutableLiveData<List<CreatorCenterCountBean>>()
    /**
     * Holds the overview's fan total at index 0 and its visitor total at index 1, filled by
     * requestCreatorFans.
     */
    val creatorFans = MutableLiveData<List<CreatorCenterCountBean>>()

    /**内容分析*/
    val contentAnalysis = MutableLiveData<List<CreatorCenterCountBean>>()
    /**单篇内容分析*/
    val singleAnalysis = MutableLiveData<List<CreatorCenterCountBean>>()

    /**报表*/
    val contentChart = MutableLiveData<ChartContentListEntity>()
    /**
     * Set by requestFansReport with the fan and visitor series, both requested for the same
     * searchDay value.
     */
    val fansChart = MutableLiveData<ChartFansListEntity>()

    /**获取阅读总数*/
    private suspend fun getBrowseCountAsync(scope: CoroutineScope, paramsMap: Map<String, String>) =
        RxHttp.postJson("v2/creation_centre/statistics/browse").addAll(paramsMap).toResponse<CreatorCenterCountBean>()
            .onErrorReturn { CreatorCenterCountBean("") }.async(scope)

    /**获取阅读报表*/
    private suspend fun getBrowserReportAsync(scope: CoroutineScope, paramsMap: Map<String, String>): Deferred<List<ChartDataBean>> =
        RxHttp.postJson("v2/creation_centre/statistics/browse/report").addAll(paramsMap).toResponse<List<ChartDataBean>>()
            .onErrorReturn { emptyList() }.async(scope)

    /**获取精华总数*/
    private suspend fun getChosenCountAsync(scope: CoroutineScope, paramsMap: Map<String, String>) =
        RxHttp.postJson("v2/creation_centre/statistics/chosen").addAll(paramsMap).toResponse<CreatorCenterCountBean>()
            .onErrorReturn { CreatorCenterCountBean("") }.async(scope)

    /**获取精华报表*/
    private suspend fun getChosenReportAsync(scope: CoroutineScope, paramsMap: Map<String, String>): Deferred<List<ChartDataBean>> =
        RxHttp.postJson("v2/creation_centre/statistics/chosen/report").addAll(paramsMap).toResponse<List<ChartDataBean>>()
            .onErrorReturn { emptyList() }.async(scope)

    /**获取收藏总数*/
    private suspend fun getCollectCountAsync(scope: CoroutineScope, paramsMap: Map<String, String>) =
        RxHttp.postJson("v2/creation_centre/statistics/favorite").addAll(paramsMap).toResponse<CreatorCenterCountBean>()
            .onErrorReturn { CreatorCenterCountBean("") }.async(scope)

    /**获取收藏报表*/
    private suspend fun getCollectReportAsync(scope: CoroutineScope, paramsMap: Map<String, String>): Deferred<List<ChartDataBean>> =
        RxHttp.postJson("v2/creation_centre/statistics/favorite/report").addAll(paramsMap).toResponse<List<ChartDataBean>>()
            .onErrorReturn { emptyList() }.async(scope)

    /**获取评论总数*/
    private suspend fun getCommentCountAsync(scope: CoroutineScope, paramsMap: Map<String, String>) =
        RxHttp.postJson("v2/creation_centre/statistics/comment").addAll(paramsMap).toResponse<CreatorCenterCountBean>()
            .onErrorReturn { CreatorCenterCountBean("") }.async(scope)

    /**获取评论报表*/
    private suspend fun getCommentReportAsync(scope: CoroutineScope, paramsMap: Map<String, String>): Deferred<List<ChartDataBean>> =
        RxHttp.postJson("v2/creation_centre/statistics/comment/report").addAll(paramsMap).toResponse<List<ChartDataBean>>()
            .onErrorReturn { emptyList() }.async(scope)

    /**获取粉丝总数*/
    private suspend fun getFansCountAsync(scope: CoroutineScope) =
        RxHttp.postJson("v2/creation_centre/statistics/fans").toResponse<CreatorCenterCountBean>()
            .onErrorReturn { CreatorCenterCountBean("") }.async(scope)

    /**获取粉丝报表*/
    private suspend fun getFansReportAsync(scope: CoroutineScope, day: Int): Deferred<List<ChartDataBean>> =
        RxHttp.postJson("v2/creation_centre/statistics/fans/report")
            .add("searchDay", day).toResponse<List<ChartDataBean>>()
            .onErrorReturn { emptyList() }.async(scope)

    /**获取点赞总数*/
    private suspend fun getLikeCountAsync(scope: CoroutineScope, paramsMap: Map<String, String>) =
        RxHttp.postJson("v2/creation_centre/statistics/upvote").addAll(paramsMap).toResponse<CreatorCenterCountBean>()
            .onErrorReturn { CreatorCenterCountBean("") }.async(scope)

    /**获取点赞报表*/
    private suspend fun getLikeReportAsync(scope: CoroutineScope, paramsMap: Map<String, String>): Deferred<List<ChartDataBean>> =
        RxHttp.postJson("v2/creation_centre/statistics/upvote/report").addAll(paramsMap).toResponse<List<ChartDataBean>>()
            .onErrorReturn { emptyList() }.async(scope)

    /**获取转发总数*/
    private suspend fun getRepostCountAsync(scope: CoroutineScope, paramsMap: Map<String, String>) =
        RxHttp.postJson("v2/creation_centre/statistics/repost").addAll(paramsMap).toResponse<CreatorCenterCountBean>()
            .onErrorReturn { CreatorCenterCountBean("") }.async(scope)

    /**获取转发报表*/
    private suspend fun getRepostReportAsync(scope: CoroutineScope, paramsMap: Map<String, String>): Deferred<List<ChartDataBean>> =
        RxHttp.postJson("v2/creation_centre/statistics/repost/report").addAll(paramsMap).toResponse<List<ChartDataBean>>()
            .onErrorReturn { emptyList() }.async(scope)

    /**获取访客总数*/
    private suspend fun getVisitorCountAsync(scope: CoroutineScope) =
        RxHttp.postJson("v2/creation_centre/statistics/visitor").toResponse<CreatorCenterCountBean>()
            .onErrorReturn { CreatorCenterCountBean("") }.async(scope)

    /**获取访客报表*/
    private suspend fun getVisitorReportAsync(scope: CoroutineScope, day: Int): Deferred<List<ChartDataBean>> =
        RxHttp.postJson("v2/creation_centre/statistics/visitor/report")
            .add("searchDay", day).toResponse<List<ChartDataBean>>()
            .onErrorReturn { emptyList() }.async(scope)

    /**
     * Reorders the arguments for the three-argument getMineContent, so callers can pass postType
     * second and let limit default to 15.
     */
    fun getMineContent(page: Int, postType: String, limit: Int = 15) = getMineContent(page, limit, postType)

    /**请求我的发帖数*/
    fun getMinePublishCount() {
        // Both outcomes set LiveData through value, which LiveData allows only on the main thread.
        launch {
            // The { true } predicate retries on any error, up to 2 more times and 1000 ms apart.
            // The request is sent at most three times before onFailure posts to publishCountError.
            RxHttp.postJson("v2/creation_centre/release/post/count").toResponse<PublishCountBean>()
                .retry(2, 1000L) { true }.awaitResult { publishCount.value = it }.onFailure { publishCountError.value = it.errorMsg }
        }
    }

    /**请求内容分析*/
    fun requestContentAnalysis(analysisMap: Map<String, String>, isQa: Boolean = false) {
        // Positions are fixed: 0 browse, 1 like, 2 comment and 3 chosen, then 4 collect and 5
        // repost only when isQa is false. The coroutine below writes by these indices, so adding
        // or reordering entries here must be matched there.
        val list = mutableListOf<CreatorCenterCountBean>()
        list.add(CreatorCenterCountBean("阅读（播放）总数"))
        list.add(CreatorCenterCountBean("赞同总数"))
        list.add(CreatorCenterCountBean("评论总数"))
        list.add(CreatorCenterCountBean("精华总数"))
        if (!isQa) {
            list.add(CreatorCenterCountBean("收藏总数"))
            list.add(CreatorCenterCountBean("转发总数"))
        }
        launch {
            // Each request is awaited before the next one starts, so the calls run in sequence and
            // a slow endpoint delays the rest. Only totalNum and diffNum are copied, so the label
            // set above stays; a failed request copies the placeholder's values.
            val browseBean = getBrowseCountAsync(this, analysisMap).await()
            list[0].totalNum = browseBean.totalNum
            list[0].diffNum = browseBean.diffNum
            val likeBean = getLikeCountAsync(this, analysisMap).await()
            list[1].totalNum = likeBean.totalNum
            list[1].diffNum = likeBean.diffNum
            val commentBean = getCommentCountAsync(this, analysisMap).await()
            list[2].totalNum = commentBean.totalNum
            list[2].diffNum = commentBean.diffNum
            val chosenBean = getChosenCountAsync(this, analysisMap).await()
            list[3].totalNum = chosenBean.totalNum
            list[3].diffNum = chosenBean.diffNum
            // For QA the list has only four entries, so indices 4 and 5 must not be touched. For
            // example, isQa = true sends four requests and publishes four entries.
            if (isQa) {
                contentAnalysis.value = list
            } else {
                val collectBean = getCollectCountAsync(this, analysisMap).await()
                list[4].totalNum = collectBean.totalNum
                list[4].diffNum = collectBean.diffNum
                val repostBean = getRepostCountAsync(this, analysisMap).await()
                list[5].totalNum = repostBean.totalNum
                list[5].diffNum = repostBean.diffNum
                contentAnalysis.value = list
            }
        }
    }

    /**请求内容报表*/
    fun requestContentReport(reportMap: Map<String, String>, isSingle: Boolean = false, isQa: Boolean = false) {
        // Any list field not assigned below keeps the value ChartContentListEntity starts with.
        val chartBean = ChartContentListEntity()
        launch {
            chartBean.browseList = getBrowserReportAsync(this, reportMap).await()
            chartBean.likeList = getLikeReportAsync(this, reportMap).await()
            chartBean.commentList = getCommentReportAsync(this, reportMap).await()
            // isSingle drops only the chosen series and isQa drops collect and repost. So isSingle
            // = true with isQa = false makes five requests, and isSingle = true with isQa = true
            // makes three.
            if (!isSingle) chartBean.chosenList = getChosenReportAsync(this, reportMap).await()
            if (isQa) {
                contentChart.value = chartBean
            } else {
                chartBean.collectList = getCollectReportAsync(this, reportMap).await()
                chartBean.repostList = getRepostReportAsync(this, reportMap).await()
                contentChart.value = chartBean
            }
        }
    }

    /**请求创作总览内容*/
    fun requestCreatorContent() {
        // The overview has five entries and, unlike requestContentAnalysis, no collect count, so
        // index 4 here is the repost count.
        val list = mutableListOf(
            CreatorCenterCountBean("阅读（播放）总数"),
            CreatorCenterCountBean("赞同总数"),
            CreatorCenterCountBean("评论总数"),
            CreatorCenterCountBean("精华总数"),
            CreatorCenterCountBean("转发总数")
        )
        launch {
            // getCreatorCountMap() is called again for every request rather than once, so each
            // request gets its own freshly built map.
            val browseBean = getBrowseCountAsync(this, getCreatorCountMap()).await()
            list[0].totalNum = browseBean.totalNum
            list[0].diffNum = browseBean.diffNum
            val likeBean = getLikeCountAsync(this, getCreatorCountMap()).await()
            list[1].totalNum = likeBean.totalNum
            list[1].diffNum = likeBean.diffNum
            val commentBean = getCommentCountAsync(this, getCreatorCountMap()).await()
            list[2].totalNum = commentBean.totalNum
            list[2].diffNum = commentBean.diffNum
            val chosenBean = getChosenCountAsync(this, getCreatorCountMap()).await()
            list[3].totalNum = chosenBean.totalNum
            list[3].diffNum = chosenBean.diffNum
            val repostBean = getRepostCountAsync(this, getCreatorCountMap()).await()
            list[4].totalNum = repostBean.totalNum
            list[4].diffNum = repostBean.diffNum
            // The list is published only after all five awaits, so observers get one complete
            // update. A second call made before this one finishes launches its own coroutine, and
            // whichever coroutine finishes last sets the value.
            creatorContent.value = list
        }
    }

    /**请求创作总览粉丝*/
    fun requestCreatorFans() {
        val list = mutableListOf(CreatorCenterCountBean("粉丝总数"), CreatorCenterCountBean("主页访客总数"))
        launch {
            val fansBean = getFansCountAsync(this).await()
            list[0].totalNum = fansBean.totalNum
            list[0].diffNum = fansBean.diffNum
            val visitorBean = getVisitorCountAsync(this).await()
            list[1].totalNum = visitorBean.totalNum
            list[1].diffNum = visitorBean.diffNum
            creatorFans.value = list
        }
    }

    /**请求粉丝报表*/
    fun requestFansReport(day: Int = 30) {
        val chartBean = ChartFansListEntity()
        launch {
            // The same day value, 30 by default, is sent to both endpoints, so the two series
            // cover the same range.
            chartBean.fansList = getFansReportAsync(this, day).await()
            chartBean.visitorList = getVisitorReportAsync(this, day).await()
            fansChart.value = chartBean
        }
    }

    /**请求单篇分析*/
    fun requestSingleAnalysis(singleAnalysisMap: Map<String, String>, isQa: Boolean = false) {
        // Single-item analysis has no chosen entry, so index 3 here is collect and 4 is repost,
        // unlike requestContentAnalysis where index 3 is chosen. For QA the list holds only the
        // first three entries.
        val list = mutableListOf<CreatorCenterCountBean>().apply {
            add(CreatorCenterCountBean("阅读（播放）总数"))
            add(CreatorCenterCountBean("赞同总数"))
            add(CreatorCenterCountBean("评论总数"))
            if (!isQa) {
                add(CreatorCenterCountBean("收藏总数"))
                add(CreatorCenterCountBean("转发总数"))
            }
        }
        launch {
            val browseBean = getBrowseCountAsync(this, singleAnalysisMap).await()
            list[0].totalNum = browseBean.totalNum
            list[0].diffNum = browseBean.diffNum
            val likeBean = getLikeCountAsync(this, singleAnalysisMap).await()
            list[1].totalNum = likeBean.totalNum
            list[1].diffNum = likeBean.diffNum
            val commentBean = getCommentCountAsync(this, singleAnalysisMap).await()
            list[2].totalNum = commentBean.totalNum
            list[2].diffNum = commentBean.diffNum
            // Skipping this block for QA keeps the writes inside the three-entry list.
            if (!isQa) {
                val collectBean = getCollectCountAsync(this, singleAnalysisMap).await()
                list[3].totalNum = collectBean.totalNum
                list[3].diffNum = collectBean.diffNum
                val repostBean = getRepostCountAsync(this, singleAnalysisMap).await()
                list[4].totalNum = repostBean.totalNum
                list[4].diffNum = repostBean.diffNum
            }
            // Unlike requestContentAnalysis, one assignment after the branch serves both the QA
            // and non-QA cases.
            singleAnalysis.value = list
        }
    }
}

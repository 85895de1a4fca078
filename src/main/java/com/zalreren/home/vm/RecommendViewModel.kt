/*
 * Loads the home recommend screen's data over HTTP in coroutines started by launch and publishes
 * the results through LiveData. loadRecommend builds one RecommendEntity from the banner list and
 * a hot-post page, both fetched by private helpers that return Deferred values and turn request
 * errors into empty results. loadRecommendPosts fetches a hot-post page on its own, retrying on
 * timeouts. It then sends either the page to postPages or an error message to recommendPostsError.
 */
package com.zalreren.home.vm

import androidx.lifecycle.MutableLiveData
import com.zalreren.common.entity.PageBean
import com.zalreren.common.vm.CommonViewModel
import com.zalreren.common.vm.isTimeoutError
import com.zalreren.home.entity.RecommendEntity
import com.zalreren.pethelper.entity.CommonBannerBean
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.net.ResponseParser
import com.zalreren.pethelper.net.errorMsg
import com.zalreren.pethelper.op.BannerOp
import com.zalreren.pethelper.util.getListMap
import com.zalreren.pethelper.view.banner.BannerEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import rxhttp.async
import rxhttp.awaitResult
import rxhttp.onErrorReturn
import rxhttp.retry
import rxhttp.toParser
import rxhttp.wrapper.cahce.CacheMode
import rxhttp.wrapper.param.RxHttp

class RecommendViewModel : CommonViewModel() {

    val recommendEntity = MutableLiveData<RecommendEntity>()

    private val mRecommendPostsError = MutableLiveData<String>()
    val recommendPostsError: MutableLiveData<String> get() = mRecommendPostsError

    class BannerListParser : ResponseParser<List<CommonBannerBean>>()

    class HotPostParser : ResponseParser<PageBean<PostDetailBean>>()

    class PostPageParser : ResponseParser<PageBean<PostDetailBean>>()

    val postPages = MutableLiveData<PageBean<PostDetailBean>>()

    fun loadRecommendPosts(page: Int, cacheMode: CacheMode = CacheMode.NETWORK_SUCCESS_WRITE_CACHE) {
        launch {
            val parser = PostPageParser()
            // Same endpoint and params as requestHotPosts, but failures reach recommendPostsError
            // instead of becoming an empty page.
            RxHttp.postJson("v1/post/get_post_by_hot")
                .setCacheMode(cacheMode)
                .addAll(getListMap(page, pairs = *arrayOf("filter" to "1")))
                .toParser(parser)
                .retry(2, 1000) {
                    // Up to 2 retries spaced 1000 apart, only while isTimeoutError returns true;
                    // other errors go straight to onFailure.
                    isTimeoutError(it)
                }
                .awaitResult { pages ->
                    postPages.setValue(pages)
                }
                .onFailure {
                    // Written through the public getter, which returns the same object as
                    // mRecommendPostsError.
                    recommendPostsError.setValue(it.errorMsg)
                }
        }
    }

    private suspend fun requestBanners(
        scope: CoroutineScope,
        op: BannerOp,
        cacheMode: CacheMode
    ): Deferred<List<CommonBannerBean>> {
        val parser = BannerListParser()
        // Starts the request in the given scope and returns at once; the caller decides when to
        // await.
        return RxHttp.postJson("v1/banner/position/list")
            .setCacheMode(cacheMode)
            .add("bannerPosition", op.type)
            .toParser(parser)
            .onErrorReturn {
                // A request error becomes an empty list, so awaiting this Deferred yields a value
                // rather than throwing.
                emptyList()
            }
            .async(scope)
    }

    private suspend fun requestHotPosts(
        scope: CoroutineScope,
        page: Int,
        cacheMode: CacheMode
    ): Deferred<PageBean<PostDetailBean>> {
        val parser = HotPostParser()
        return RxHttp.postJson("v1/post/get_post_by_hot")
            .setCacheMode(cacheMode)
            .addAll(getListMap(page, pairs = *arrayOf("filter" to "1")))
            .toParser(parser)
            .onErrorReturn {
                // A request error becomes an empty PageBean, so the recommend screen still gets a
                // value.
                PageBean()
            }
            .async(scope)
    }

    /**
     * 先请求横幅，再请求热门帖子。
     * 这里使用的是协程方式
     */
    fun loadRecommend(page: Int, cacheMode: CacheMode = CacheMode.NETWORK_SUCCESS_WRITE_CACHE) {
        launch {
            val entity = RecommendEntity()
            val bannerDeferred = requestBanners(this, BannerOp.HOME_HOT, cacheMode)
            // Awaiting here, before requestHotPosts is called, runs the two requests one after the
            // other, so the total wait is their sum.
            val list = bannerDeferred.await()
            // An empty list, including one produced by an error, leaves bannerList at
            // RecommendEntity's default.
            if (list.isNotEmpty()) {
                entity.bannerList = list.map {
                    BannerEntity(it.bannerUrl, it.bannerCopywritingUrl, it.bannerDescription)
                }
            }
            val recommendDeferred = requestHotPosts(this, page, cacheMode)
            entity.recommendEntity = recommendDeferred.await()
            // Posted once, after both awaits finish, so observers never see a half-filled entity.
            recommendEntity.setValue(entity)
        }
    }
}

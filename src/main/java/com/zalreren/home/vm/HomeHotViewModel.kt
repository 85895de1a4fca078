/*
 * Loads the data for a home "hot" screen. fetchRecommendEntity runs four requests one after
 * another: main banners, advertising banners, announcements, and a page of recommended posts. It
 * packs them into one RecommendEntity. fetchRecommendPost loads a single post page and retries on
 * timeouts. Each private build helper wraps a RxHttp parser request in an Await that turns any
 * non-cancellation failure into an empty result, then starts it as a Deferred in the caller's
 * scope. Results reach observers only through the recommend and postPage LiveData, and
 * fetchRecommendPost failures go to errorMessage.
 */
package com.zalreren.home.vm

import androidx.lifecycle.MutableLiveData
import com.zalreren.common.entity.PageBean
import com.zalreren.common.vm.CommonViewModel
import com.zalreren.common.vm.isTimeoutError
import com.zalreren.home.entity.RecommendEntity
import com.zalreren.pethelper.entity.AnnouncementBean
import com.zalreren.pethelper.entity.CommonBannerBean
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.net.ResponseParser
import com.zalreren.pethelper.net.errorMsg
import com.zalreren.pethelper.op.BannerOp
import com.zalreren.pethelper.util.getListMap
import com.zalreren.pethelper.view.banner.BannerEntity
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import rxhttp.async
import rxhttp.awaitResult
import rxhttp.retry
import rxhttp.toParser
import rxhttp.wrapper.cahce.CacheMode
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.param.RxHttp

class HomeHotViewModel : CommonViewModel() {
    class AnnouncementPageParser : ResponseParser<PageBean<AnnouncementBean>>()

    class BannerListParser : ResponseParser<List<CommonBannerBean>>()

    class RecommendPostParser : ResponseParser<PageBean<PostDetailBean>>()

    /**
     * Set once per fetchRecommendEntity call, only after all four requests have finished or fallen
     * back to empty values.
     */
    val recommend = MutableLiveData<RecommendEntity>()
    /**
     * Only written on success, so a failed load leaves the previous page in place.
     */
    val postPage = MutableLiveData<PageBean<PostDetailBean>>()

    /**
     * getListMap is called with 1, so announcements always come from the first page whatever page
     * the caller asks for.
     */
    private suspend fun buildAnnouncementAsync(scope: CoroutineScope, cacheMode: CacheMode): Deferred<PageBean<AnnouncementBean>> {
        val await = RxHttp.postJson("v1/announcement/page/list")
            .setCacheMode(cacheMode)
            .addAll(getListMap(1, pairs = arrayOf("public" to "1", "type" to "2")))
            .toParser(AnnouncementPageParser())
        // any failure yields an empty page
        return object : Await<PageBean<AnnouncementBean>> {
            override suspend fun await(): PageBean<AnnouncementBean> = try {
                await.await()
            } catch (e: CancellationException) {
                // Cancellation is rethrown so cancelling the scope still stops the coroutine
                // instead of being turned into an empty page.
                throw e
            } catch (e: Throwable) {
                PageBean<AnnouncementBean>()
            }
        }.async(scope)
    }



    /**
     * op.type picks the banner position, so the same helper serves both MAIN and ADVERTISING.
     */
    private suspend fun buildBannerListAsync(scope: CoroutineScope, op: BannerOp, cacheMode: CacheMode): Deferred<List<CommonBannerBean>> {
        val await = RxHttp.postJson("v1/banner/position/list")
            .setCacheMode(cacheMode)
            .add("bannerPosition", op.type)
            .toParser(BannerListParser())
        // any failure yields an empty list
        return object : Await<List<CommonBannerBean>> {
            override suspend fun await(): List<CommonBannerBean> = try {
                await.await()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                listOf()
            }
        }.async(scope)
    }


    /**
     * Uses the same endpoint and filters as fetchRecommendPost, but a failure here becomes an
     * empty PageBean instead of an error message.
     */
    private suspend fun buildRecommendPostAsync(scope: CoroutineScope, page: Int, cacheMode: CacheMode): Deferred<PageBean<PostDetailBean>> {
        val await = RxHttp.postJson("v1/post/get_post_by_hot")
            .setCacheMode(cacheMode)
            .addAll(getListMap(page, pairs = arrayOf("filter" to "1","isRandom" to "1","filterTweet" to "1","isRecommend" to "1","isHome" to "1")))
            .toParser(RecommendPostParser())
        // any failure yields an empty page
        return object : Await<PageBean<PostDetailBean>> {
            override suspend fun await(): PageBean<PostDetailBean> = try {
                await.await()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                PageBean<PostDetailBean>()
            }
        }.async(scope)
    }

    /**
     * The retry applies only to timeouts, so one call makes at most three attempts.
     */
    fun fetchRecommendPost(page: Int, cacheMode: CacheMode = CacheMode.NETWORK_SUCCESS_WRITE_CACHE) {
        launch {
            val ui = RxHttp.postJson("v1/post/get_post_by_hot")
                .setCacheMode(cacheMode)
                .addAll(getListMap(page, pairs = arrayOf("filter" to "1","isRandom" to "1","filterTweet" to "1","isRecommend" to "1","isHome" to "1")))
                .toParser(PostPageParser())
                // up to two retries, one second apart, only after a timeout
                .retry(2L, 1000L) { throwable -> isTimeoutError(throwable) }
                .awaitResult({
                    postPage.value = it
                })
            (ui.exceptionOrNull())?.apply {
                errorMessage.value = this.errorMsg
            }
        }
    }

    /**
     * Has the same generic type as RecommendPostParser.
     */
    class PostPageParser : ResponseParser<PageBean<PostDetailBean>>()


    fun fetchRecommendEntity(page: Int,  cacheMode: CacheMode = CacheMode.NETWORK_SUCCESS_WRITE_CACHE) {
        launch {
            val recommendEntity = RecommendEntity()
            val bannerListAsync = buildBannerListAsync(this, BannerOp.MAIN, cacheMode)
            // Each Deferred is awaited right after it is built, so the four requests run one after
            // another and their times add up.
            val bannerList = bannerListAsync.await()
            val adBannerListAsync = buildBannerListAsync(this, BannerOp.ADVERTISING, cacheMode)
            val allBannerList = adBannerListAsync.await()
            // An empty result, including one from a failed request, skips the assignment and
            // leaves the entity's own default list.
            if (bannerList.isNotEmpty()) {
                recommendEntity.bannerList = bannerList.map {
                    BannerEntity(it.bannerUrl, it.bannerCopywritingUrl, it.bannerDescription)
                }
            }
            if (allBannerList.isNotEmpty()) {
                recommendEntity.guideList = allBannerList.map {
                    BannerEntity(it.bannerUrl, it.bannerCopywritingUrl, it.bannerDescription)
                }
            }
            val announce = buildAnnouncementAsync(this, cacheMode)
            // A failed announcement request yields a fresh PageBean, so this takes whatever
            // records an empty page holds.
            recommendEntity.announceList = announce.await().records
            val recommendAsync = buildRecommendPostAsync(this, page, cacheMode)
            recommendEntity.recommendEntity = recommendAsync.await()
            // Observers get one complete entity rather than partial updates per request.
            recommend.value = recommendEntity
        }
    }
}

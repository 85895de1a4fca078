/*
 * Loads the home wiki screen's banner list and post page in one coroutine and publishes them
 * together through a LiveData. Both requests retry up to twice, one second apart, only on timeout
 * errors. Any other failure, or one that outlasts the retries, becomes an empty list or an empty
 * PageBean, so one failing request does not stop the update. The post request starts only after
 * the banner result has been awaited.
 */
package com.zalreren.common.vm

import androidx.lifecycle.MutableLiveData
import com.zalreren.common.entity.HomeWikiEntity
import com.zalreren.common.entity.PageBean
import com.zalreren.pethelper.constant.CommonConstants
import com.zalreren.pethelper.entity.CommonBannerBean
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.net.ResponseParser
import com.zalreren.pethelper.op.BannerOp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import rxhttp.async
import rxhttp.onErrorReturn
import rxhttp.retry
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class HomeWikiViewModel : CommonViewModel() {

    /**
     * Set once per completed requestWiki call, with banner and post results combined in one
     * entity.
     */
    val wikiLiveData = MutableLiveData<HomeWikiEntity>()

    // 获取Banner，如果请求异常，则返回空数据
    private suspend fun getBannerAsync(scope: CoroutineScope, bannerOp: BannerOp): Deferred<List<CommonBannerBean>> =
        RxHttp.postJson("v1/banner/position/list")
            .setCacheMode(CommonConstants.REQUEST_NETWORK)
            .add("bannerPosition", bannerOp.type)
            .toParser(HomeWikiBannerParser())
            .retry(2, 1000) { isTimeoutError(it) }
            .onErrorReturn { emptyList() }
            .async(scope)
    class HomeWikiBannerParser : ResponseParser<List<CommonBannerBean>>()


    // 获取帖子数据，如果请求出现异常，则返回空数据
    private suspend fun getHomeWikiPostAsync(
        scope: CoroutineScope,
        paramsMap: Map<String, String>
    ):
            Deferred<PageBean<PostDetailBean>> =
        RxHttp.postJson("v2/post/page/list/wiki")
            .addAll(paramsMap)
            .toParser(HomeWikiPostParser())
            .retry(2, 1000) { isTimeoutError(it) }
            .onErrorReturn { PageBean() }
            .async(scope)
    class HomeWikiPostParser : ResponseParser<PageBean<PostDetailBean>>()


    //协程依次请求Banner和帖子数据
    fun requestWiki(bannerOp: BannerOp,
                    paramsMap: Map<String, String>
    ) {
        launch {
            // 组合内容数据
            val entity = HomeWikiEntity()
            // 获取Banner数据
            val banner = getBannerAsync(this, bannerOp)
            // Awaiting here before the post request is created makes the two calls run one after
            // the other rather than overlapping.
            entity.bannerList = banner.await()
            // 获取帖子数据
            val post = getHomeWikiPostAsync(this, paramsMap)
            entity.postEntity = post.await()
            // setValue must run on the main thread, so this depends on launch dispatching there.
            wikiLiveData.value = entity
        }
    }

}

/*
 * Loads the home wiki screen's data over RxHttp and publishes it through LiveData. requestWiki
 * builds one HomeWikiEntity from a banner call and a wiki post page call, both made by the suspend
 * Async helpers, and posts it to entityLiveData. getHomeWikiPost loads only the post page, into
 * postPageLiveData or errMsgLiveData from CommonViewModel. Every request runs in rxLifeScope and
 * retries timeouts.
 */
package com.zalreren.home.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.zalreren.common.entity.CommonBannerBean
import com.zalreren.common.entity.PageBean
import com.zalreren.common.entity.PostDetailBean
import com.zalreren.common.vm.CommonViewModel
import com.zalreren.common.vm.isTimeoutError
import com.zalreren.home.entity.HomeWikiEntity
import com.zalreren.pethelper.constant.CommonConstants
import com.zalreren.pethelper.net.ResponseParser
import com.zalreren.pethelper.net.getErrorMsg
import com.zalreren.pethelper.op.BannerOp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import rxhttp.async
import rxhttp.onErrorReturn
import rxhttp.retry
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class HomeWikiViewModel : CommonViewModel() {

    val entityLiveData = MutableLiveData<HomeWikiEntity>()

    fun requestWiki(bannerOp: BannerOp, paramsMap: Map<String, String>) {
        val entity = HomeWikiEntity()
        rxLifeScope.launch({
            val bannerDef = getBannerAsync(this, bannerOp)
            val list = bannerDef.await()
            // getBannerAsync turns a failure into an empty list, so a failed banner call leaves
            // bannerList at the value HomeWikiEntity gave it.
            if (list.isNotEmpty()) {
                entity.bannerList = list
            }
            // The post request starts only after the banner await returns, so the two calls run
            // one after the other.
            val pageWikiDef = getHomeWikiPostAsync(this, paramsMap)
            entity.postEntity = pageWikiDef.await()
            entityLiveData.value = entity
        }, {
            // If the block throws, the entity is still published with whatever fields were set
            // before the failure.
            entityLiveData.value = entity
        })
    }

    private class BannerParser : ResponseParser<List<CommonBannerBean>>()

    fun getHomeWikiPost(paramsMap: Map<String, String>): Job =
        rxLifeScope.launch({
            /**
             * Retries up to twice, 1000 ms apart, only when isTimeoutError accepts the error.
             */
            postPageLiveData.value = RxHttp.postJson("v2/post/page/list/wiki")
                .addAll(paramsMap)
                .toParser(WikiPostPageParser())
                .retry(2, 1000, { isTimeoutError(it) })
                .await()
        }, {
            errMsgLiveData.value = it.getErrorMsg()
        })

    suspend fun getHomeWikiPostAsync(
        coroutineScope: CoroutineScope,
        paramsMap: Map<String, String>
    ): Deferred<PageBean<PostDetailBean>> {
        // After the retries fail, an empty PageBean is returned, so the caller's await does not
        // throw.
        return RxHttp.postJson("v2/post/page/list/wiki")
            .addAll(paramsMap)
            .toParser(WikiPageParser())
            .retry(2, 1000, { isTimeoutError(it) }) //通过异常类型判断来决定具体的重试业务
            .onErrorReturn { PageBean() }
            .async(coroutineScope)
    }

    suspend fun getBannerAsync(coroutineScope: CoroutineScope, bannerOp: BannerOp) :Deferred<List<CommonBannerBean>> {
        return RxHttp.postJson("v1/banner/position/list")
            .setCacheMode(CommonConstants.REQUEST_NETWORK)
            .add("bannerPosition", bannerOp.type)
            .toParser(BannerParser())
            .retry(2, 1000, { isTimeoutError(it) })
            .onErrorReturn { emptyList() }
            .async(coroutineScope)
    }

    private class WikiPageParser : ResponseParser<PageBean<PostDetailBean>>()

    private class WikiPostPageParser : ResponseParser<PageBean<PostDetailBean>>()
}

/*
 * Fetches invite statistics, earned-reward records and a page of goods over HTTP, and publishes
 * the results through LiveData for observers. getInviteShare combines the statistics and the goods
 * page into one ShareInviteEntity. getInviteAwardRecord sends success and failure to two separate
 * LiveData. Each request is parsed by a nested ResponseParser subclass bound to its bean type. The
 * two private async helpers absorb every non-cancellation error, so the combined entity is still
 * published when both requests fail.
 */
package com.zalreren.common.vm

import androidx.lifecycle.MutableLiveData
import com.zalreren.common.entity.EarnMoneyBean
import com.zalreren.common.entity.GoodsBean
import com.zalreren.common.entity.InviteShareBean
import com.zalreren.common.entity.PageBean
import com.zalreren.common.entity.ShareInviteEntity
import com.zalreren.pethelper.net.ResponseParser
import com.zalreren.pethelper.net.errorMsg
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import rxhttp.async
import rxhttp.awaitResult
import rxhttp.retry
import rxhttp.toParser
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.param.RxHttp

class InviteViewModel : CommonViewModel() {

    private val shareInviteData: MutableLiveData<ShareInviteEntity> = MutableLiveData()
    private val earnMoneyData: MutableLiveData<EarnMoneyBean> = MutableLiveData()
    private val earnMoneyError: MutableLiveData<String> = MutableLiveData<String>()

    fun getShareInviteData(): MutableLiveData<ShareInviteEntity> {
        return shareInviteData
    }

    fun getEarnMoneyData(): MutableLiveData<EarnMoneyBean> {
        return earnMoneyData
    }

    fun getEarnMoneyError(): MutableLiveData<String> {
        return earnMoneyError
    }


    /**
     * Posts paramsMap as the JSON body of the goods page request and returns a Deferred running in
     * the caller's scope.
     */
    private suspend fun getGoodsListAsync(scope: CoroutineScope, paramsMap: Map<String, String>): Deferred<PageBean<GoodsBean>> {
        val await = RxHttp.postJson("v1/goods/page/list")
            .addAll(paramsMap)
            .let{
                it.toParser(GoodsPageParser())
            }
        // Any failure yields an empty page instead of an error.
        return object : Await<PageBean<GoodsBean>> {
            override suspend fun await(): PageBean<GoodsBean> = try {
                await.await()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                PageBean()
            }
        }.async(scope)
    }

    private suspend fun getInviteShareDataAsync(scope: CoroutineScope): Deferred<InviteShareBean> {
        val await = RxHttp.postJson("v1/share_invitation/statistics").toParser(InviteSharePageParser())
        // Any failure yields empty statistics instead of an error.
        return object : Await<InviteShareBean> {
            override suspend fun await(): InviteShareBean = try {
                await.await()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                InviteShareBean()
            }
        }.async(scope)
    }

    /**
     * On success earnMoneyData receives the parsed bean. If the error is not a timeout, or
     * timeouts persist after both retries, earnMoneyError receives the error's message instead.
     */
    fun getInviteAwardRecord() {
        launch {
            RxHttp.postJson("v3/card_invite_award_record/invite/statistics")
                .toParser(EarnMoneyParser())
                // Retry twice, one second apart, only on timeouts.
                .retry(2, 1000) {
                    isTimeoutError(it)
                }
                .awaitResult {
                    earnMoneyData.value = it
                }.onFailure {
                    earnMoneyError.value = it.errorMsg
                }
        }
    }

    fun getInviteShare(paramsMap: Map<String, String>) {
        launch {
            val entity = ShareInviteEntity()
            // Each helper is awaited right after it starts, so the statistics request finishes
            // before the goods request begins, and the two never overlap.
            val inviteShareBean = getInviteShareDataAsync(this).await()
            entity.userNumber = inviteShareBean.userNumber
            entity.pointsNumber = inviteShareBean.pointsNumber
            val pageBean = getGoodsListAsync(this, paramsMap = paramsMap).await()
            // An empty records list leaves goodsList at the entity's default, so a failed goods
            // request looks the same as an empty page.
            if (pageBean.records.isNotEmpty()) {
                entity.goodsList = pageBean.records
            }
            // Reached even when both requests failed, because the helpers only throw on
            // cancellation.
            shareInviteData.value = entity
        }
    }

    /**
     * Each parser subclass fixes ResponseParser's type argument to one response bean.
     */
    private class GoodsPageParser : ResponseParser<PageBean<GoodsBean>>()

    private class InviteSharePageParser : ResponseParser<InviteShareBean>()

    private class EarnMoneyParser : ResponseParser<EarnMoneyBean>()


}

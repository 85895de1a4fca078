/*
 * Fetches points, check-in, task-status, point-config, goods and invite-reward data with RxHttp
 * POSTs, each inside a coroutine started by launch, and publishes every result to a private
 * MutableLiveData that a matching getter exposes. addSign and receiveSweetBean send failures to
 * separate error LiveData as errorMsg, while getScore and getSweetBean publish 0 instead.
 * requestConSign and requestFirst build combined entities from the private helpers, whose
 * ErrorAwait wrappers replace failures with defaults, so one failing endpoint still yields a
 * published entity.
 */
package com.zalreren.common.vm

import androidx.lifecycle.MutableLiveData
import com.zalreren.common.entity.ConSignAddBean
import com.zalreren.common.entity.ConSignAllEntity
import com.zalreren.common.entity.ConSignBean
import com.zalreren.common.entity.ConSignEntity
import com.zalreren.common.entity.GoodsBean
import com.zalreren.common.entity.PageBean
import com.zalreren.common.entity.PointConfigBean
import com.zalreren.common.entity.TaskStatusBean
import com.zalreren.pethelper.net.errorMsg
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import rxhttp.retry
import rxhttp.async
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class SignViewModel : CommonViewModel() {

    private val score = MutableLiveData<Long>()
    private val conSignLiveData = MutableLiveData<ConSignEntity>()
    private val conSignAllLiveData = MutableLiveData<ConSignAllEntity>()
    private val addSignLiveData = MutableLiveData<ConSignAddBean>()
    private val addSignErrorLiveData = MutableLiveData<String>()
    private val sweetBeanLiveData = MutableLiveData<Long>()
    private val receiveSuccessLiveData = MutableLiveData<Boolean>()
    private val receiveErrorLiveData = MutableLiveData<String>()

    /**
     * On failure the score is published as 0, so observers see the same value as a real zero
     * balance.
     */
    fun getScore() {
        launch {
            RxHttp.postJson("v1/user/points")
                .toParser<Long>(GetScoreParser())
                .awaitResult {
                    score.value = it
                }.onFailure {
                    score.value = 0
                }
        }
    }

    fun getScoreLiveData(): MutableLiveData<Long> {
        return score
    }


    /**
     *  检查是否由分享领取甜心豆
     *  请求失败时置为0，不弹出Toast
     */
    fun getSweetBean() {
        launch {
            RxHttp.postJson("v1/share_invitation/check/receive")
                .toParser<Long>(SweetBeanParser())
                .retry(2, 1000) {
                    // 判断是否为超时异常
                    isTimeoutError(it)
                }
                .awaitResult {
                    sweetBeanLiveData.value = it
                }.onFailure {
                    sweetBeanLiveData.value = 0
                }
        }
    }

    fun getSweetBeanLiveData(): MutableLiveData<Long> {
        return sweetBeanLiveData
    }

    /**
     *  领取邀请奖励甜心豆，领取失败时发送错误信息
     *
     */
    fun receiveSweetBean() {
        launch {
            RxHttp.postJson("v1/share_invitation/receive/reward")
                .toParser<Any>(ReceiveSweetBeanParser())
                .awaitResult {
                    // The parsed body is discarded and only true is posted, so observers learn
                    // that it succeeded but get no reward data.
                    receiveSuccessLiveData.value = true
                }.onFailure {
                    receiveErrorLiveData.value = it.errorMsg
                }
        }
    }

    fun getReceiveSuccess(): MutableLiveData<Boolean> {
        return receiveSuccessLiveData
    }

    fun getReceiveError(): MutableLiveData<String> {
        return receiveErrorLiveData
    }


    fun requestConSign() {

        launch {
            val conSignEntity = ConSignEntity()
            // Each Deferred is awaited right after it is created, so the score request finishes
            // before the details request starts; they do not run in parallel.
            conSignEntity.score = getScoreAsync(this).await()

            val conSignBean =
                getConSignAsync(this).await()
            conSignEntity.signBean = conSignBean
            getConSign().value = conSignEntity
        }
    }

    fun getConSign(): MutableLiveData<ConSignEntity> {
        return conSignLiveData
    }

    fun requestFirst(goodsMap: Map<String, String>) {
        launch {
            val conSignAllEntity = ConSignAllEntity()
            // As in requestConSign, the five requests run one after another, so the total wait is
            // their sum; a failure does not stop the chain because each helper substitutes a
            // default.
            conSignAllEntity.score = getScoreAsync(this).await()
            conSignAllEntity.signBean = getConSignAsync(this).await()
            conSignAllEntity.taskList = getTaskStatusAsync(this).await()
            conSignAllEntity.pointConfigList = getPointConfigAsync(this).await()
            val pageBean = getGoodsAsync(this, goodsMap).await()
            // goodsList is replaced only for a non-empty page, so a failed or empty goods request
            // leaves the entity's default goodsList in place.
            if (pageBean.records.isNotEmpty()) {
                conSignAllEntity.goodsList = pageBean.records
            }
            getConSignAll().value = conSignAllEntity
        }
    }

    fun getConSignAll(): MutableLiveData<ConSignAllEntity> {
        return conSignAllLiveData
    }

    /**
     * 签到
     */
    fun addSign() {

        launch {
            RxHttp.postJson("v2/check_in/add")
                .toParser<ConSignAddBean>(AddSignParser())
                .awaitResult {
                    addSignLiveData.value = it
                }.onFailure {
                    // Failures go to addSignErrorLiveData instead, so observers must watch both
                    // LiveData to see every outcome.
                    addSignErrorLiveData.value = it.errorMsg
                }
        }
    }

    fun getAddSign(): MutableLiveData<ConSignAddBean> {
        return addSignLiveData
    }

    fun getAddSignError(): MutableLiveData<String> {
        return addSignErrorLiveData
    }

    // 以下请求出错时返回默认值，并在传入的scope中异步执行
    private suspend fun getPointConfigAsync(scope: CoroutineScope): Deferred<List<PointConfigBean>> {
        // Each helper builds its request, wraps it in its ErrorAwait and calls async on the given
        // scope; the Deferred is then a child of the caller's coroutine and is cancelled with it.
        val await = RxHttp.postJson("v3/points_config/url/list")
            .toParser<List<PointConfigBean>>(PointConfigParser())
        return PointConfigErrorAwait(await).async(scope)
    }

    private suspend fun getScoreAsync(scope: CoroutineScope): Deferred<Long> {
        val await = RxHttp.postJson("v1/user/points")
            .toParser<Long>(ScoreParser())
        return ScoreErrorAwait(await).async(scope)
    }

    private suspend fun getTaskStatusAsync(scope: CoroutineScope): Deferred<List<TaskStatusBean>> {
        val await = RxHttp.postJson("v1/points_record/task/status")
            .toParser<List<TaskStatusBean>>(TaskStatusParser())
        return TaskStatusErrorAwait(await).async(scope)
    }

    private suspend fun getConSignAsync(scope: CoroutineScope): Deferred<ConSignBean> {

        val await = RxHttp.postJson("v2/check_in/details")
            .toParser<ConSignBean>(ConSignParser())

        // A failed details call yields a ConSignBean with code 0 and the error message rather than
        // an exception, so consumers should check those fields.
        return ConSignErrorAwait(await).async(scope)
    }

    private suspend fun getGoodsAsync(
        scope: CoroutineScope,
        goodsMap: Map<String, String>
    ): Deferred<PageBean<GoodsBean>> {

        val await = RxHttp.postJson("v1/goods/page/list")
            .addAll(goodsMap)
            .toParser<PageBean<GoodsBean>>(GoodsPageParser())

        return GoodsPageErrorAwait(await).async(scope)
    }
}

/*
 * Runs the foster-place HTTP calls and publishes their outcomes through LiveData rather than
 * return values. Each method builds an RxHttp JSON POST inside launch, converts the reply with a
 * parser and awaits it with awaitResult. Success goes to one LiveData field and the failure's
 * errorMsg to a paired error field, so callers must observe both. The four read calls retry on
 * timeout; the four write calls do not.
 */
package com.zalreren.serve.vm

import androidx.lifecycle.MutableLiveData
import com.zalreren.common.entity.FosterDetailBean
import com.zalreren.common.entity.FosterPlaceBean
import com.zalreren.common.entity.PageBean
import com.zalreren.common.vm.CommonViewModel
import com.zalreren.common.vm.isTimeoutError
import com.zalreren.pethelper.constant.CommonConstants
import com.zalreren.pethelper.entity.CommonBannerBean
import com.zalreren.pethelper.net.errorMsg
import com.zalreren.pethelper.op.BannerOp
import com.zalreren.pethelper.util.ext.toJson
import com.zalreren.serve.entity.ServeCommentBean
import rxhttp.awaitResult
import rxhttp.retry
import rxhttp.toParser
import rxhttp.wrapper.cahce.CacheMode
import rxhttp.wrapper.param.RxHttp

/**
 * 描述　寄养的相关请求
 */
class FosterViewModel : CommonViewModel() {

    /** 获取寄养详情 v1/fosterage_place/get/{placeId} */
    fun getFosterDetail(placeId: String) {
        launch {
            // placeId is put into the URL path, so this request sends no body fields.
            val request = RxHttp.postJson("v1/fosterage_place/get/$placeId")
            // On failure it retries at most 2 more times, 1000 ms apart, and only when
            // isTimeoutError reports a timeout; any other error fails at once.
            val await = request.toParser(FosterDetailParser())
                .retry(2, 1000) { isTimeoutError(it) }
            // The lambda runs only on success; the returned Result is then used just for the
            // failure branch.
            val result = await.awaitResult { fosterDetail.value = it }
            result.onFailure { detailError.value = it.errorMsg }
        }
    }

    /** 获取寄养列表 v1/fosterage_place/page/list */
    fun getFosterPlaceList(paramsMap: Map<String, String>, cacheMode: CacheMode = CommonConstants.REQUEST_NETWORK) {
        launch {
            // Cache mode comes from the caller and defaults to CommonConstants.REQUEST_NETWORK; no
            // other request here sets one. paramsMap entries become JSON body fields.
            val request = RxHttp.postJson("v1/fosterage_place/page/list")
                .setCacheMode(cacheMode)
                .addAll(paramsMap)
            val await = request.toParser(FosterPlaceListParser())
                .retry(2, 1000) { isTimeoutError(it) }
            val result = await.awaitResult { placeList.value = it }
            result.onFailure { placeListError.value = it.errorMsg }
        }
    }

    /** 获取寄养评论 v1/evaluation/page/list */
    fun getFosterComment(paramsMap: Map<String, String>) {
        launch {
            val request = RxHttp.postJson("v1/evaluation/page/list")
                .addAll(paramsMap)
            val await = request.toParser(FosterCommentPageParser())
                .retry(2, 1000) { isTimeoutError(it) }
            val result = await.awaitResult { commentsResult.value = it }
            result.onFailure { commentError.value = it.errorMsg }
        }
    }

    /** 添加寄养 v1/fosterage_place/add */
    fun fosterSettle(entity: FosterDetailBean) {
        launch {
            // The bean's toJson() string is passed to addAll, so its fields form the JSON body.
            val request = RxHttp.postJson("v1/fosterage_place/add")
                .addAll(entity.toJson())
            // No retry is set, so a timed-out add goes straight to settleError.
            val await = request.toParser(FosterSettleParser())
            val result = await.awaitResult { fosterSettleDetail.value = it }
            result.onFailure { settleError.value = it.errorMsg }
        }
    }

    /** 更新寄养状态 v1/fosterage_place/update/status */
    fun updatePlaceStatus(paramsMap: Map<String, String>) {
        launch {
            val request = RxHttp.postJson("v1/fosterage_place/update/status")
                .addAll(paramsMap)
            val await = request.toParser(UpdatePlaceStatusParser())
            // The parsed body is ignored and only true is posted, so observers learn that the call
            // succeeded, not what it returned.
            val result = await.awaitResult { updatePlaceStatusSuccess.value = true }
            result.onFailure { updatePlaceStatusError.value = it.errorMsg }
        }
    }

    /** 更新寄养信息 v1/fosterage_place/update */
    fun updateFosterSettle(entity: FosterDetailBean) {
        launch {
            val request = RxHttp.postJson("v1/fosterage_place/update")
                .addAll(entity.toJson())
            val await = request.toParser(UpdateFosterSettleParser())
            val result = await.awaitResult { updateFosterSettleSuccess.value = true }
            // Failure goes to settleError, which fosterSettle shares, so that field alone does not
            // tell which call failed.
            result.onFailure { settleError.value = it.errorMsg }
        }
    }

    /** 删除寄养 v1/fosterage_place/remove */
    fun removePlace(placeId: String) {
        launch {
            val request = RxHttp.postJson("v1/fosterage_place/remove")
                .add("fosteragePlaceId", placeId)
            val await = request.toParser(RemovePlaceParser())
            val result = await.awaitResult { removePlaceSuccess.value = true }
            result.onFailure { removePlaceError.value = it.errorMsg }
        }
    }

    /** 寄养故事 v1/banner/position/list (FOSTER_STORY) */
    fun getFosterStoryList() {
        launch {
            val request = RxHttp.postJson("v1/banner/position/list")
                .add("bannerPosition", BannerOp.FOSTER_STORY.type)
            val await = request.toParser(ServeViewModel.BannerParser())
                .retry(2, 1000) { isTimeoutError(it) }
            val result = await.awaitResult { fosterStoryList.value = it }
            result.onFailure { fosterStoryListError.value = it.errorMsg }
        }
    }

    /** 寄养故事 */
    val fosterStoryList = MutableLiveData<List<CommonBannerBean>>()
    /**
     * Error fields are set only on failure and are never reset, so an old message stays after a
     * later success.
     */
    val fosterStoryListError = MutableLiveData<String>()

    /** 寄养列表 */
    val placeList = MutableLiveData<PageBean<FosterPlaceBean>>()
    val placeListError = MutableLiveData<String>()

    /** 寄养详情 */
    val fosterDetail = MutableLiveData<FosterDetailBean>()
    val detailError = MutableLiveData<String>()

    /** 获取评论 */
    val commentsResult = MutableLiveData<PageBean<ServeCommentBean>>()
    val commentError = MutableLiveData<String>()

    /** 寄养登记 */
    val fosterSettleDetail = MutableLiveData<FosterDetailBean>()
    /**
     * Set to true on each successful updateFosterSettle, while fosterSettleDetail carries the bean
     * returned by the add call.
     */
    val updateFosterSettleSuccess = MutableLiveData<Boolean>()
    val settleError = MutableLiveData<String>()

    val updatePlaceStatusSuccess = MutableLiveData<Boolean>()
    val updatePlaceStatusError = MutableLiveData<String>()
    /**
     * Set to true after removePlace succeeds; removePlaceError receives its failure message.
     */
    val removePlaceSuccess = MutableLiveData<Boolean>()
    val removePlaceError = MutableLiveData<String>()

}

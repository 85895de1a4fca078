package com.zalreren.common.vm

import com.zalreren.pethelper.constant.ApiConstants
import com.zalreren.pethelper.net.errorMsg
import com.zalreren.pethelper.op.PayOp
import rxhttp.awaitResult
import rxhttp.retry
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * 榜单分享链接: the urls of the brand, review and staple rankings go through RankShareUrlHandler to
 * rankShareUrl; a failure leaves the share buttons without a url.
 */
fun CommonViewModel.fetchRankShareUrl() {
    launch {
        RxHttp.postJson(ApiConstants.GET_RANK_SHARE_URL)
            .toParser(RankShareUrlParser())
            .awaitResult(RankShareUrlHandler(this@fetchRankShareUrl))
    }
}

/**
 * 支付宝授权信息: the auth string goes through AliAuthHandler, a failure to aliAuthErrorMsg.
 */
fun CommonViewModel.getAliAuth() {
    launch {
        RxHttp.postJson("v1/pay_configuration/list/aliyun/grant")
            .toParser(AliAuthParser())
            .awaitResult(AliAuthHandler(this@getAliAuth))
            .onFailure { aliAuthErrorMsg.value = it.errorMsg }
    }
}

/**
 * 提现账号授权 (v1/pay_configuration/add): success sets payAuthSuccess, a failure settingsMessage.
 */
fun CommonViewModel.addPayAuth(payOp: PayOp, certificate: String) {
    launch { payAuthRequest(payOp, certificate, this@addPayAuth) }
}

/**
 * 申请提现: success sets withdrawalSuccess, a failure withdrawalError.
 */
fun CommonViewModel.addWithdrawalRecord(money: String, payOp: PayOp) {
    launch { AddWithdrawalRecordAction(money, payOp, this@addWithdrawalRecord)() }
}

/**
 * 测评商品列表 (v2/goods_rebates_specification/page/list) by pet kind and domestic/imported, into
 * unionGoodsSkus through RebatesListLoader; a failure into unionGoodsSkusError.
 */
fun CommonViewModel.getRebatesList(page: Int, kindType: String = "", address: String = "") {
    launch { RebatesListLoader(page, kindType, address, this@getRebatesList).load() }
}

/**
 * 认证类别 (v1/subject_information/list/by_userId) into certCategories; a failure into certCategoryError.
 */
fun CommonViewModel.getCategoryList() {
    launch {
        RxHttp.postJson(ApiConstants.GET_SUBJECT_INFORMATION)
            .toParser(CategoryListParser())
            .awaitResult(CategoryListResultHandler(this@getCategoryList))
            .onFailure { certCategoryError.value = it.errorMsg }
    }
}

/**
 * 有赞券码链接 (v1/yz/coupon/url) into yzCouponUrl through YzCouponUrlConsumer; a failure into errorMessage.
 */
fun CommonViewModel.loadYzCouponUrl() {
    launch {
        RxHttp.postJson(ApiConstants.GET_YZ_COUPON_LIST)
            .toParser(YzCouponListUrlParser())
            .awaitResult(YzCouponUrlConsumer(this@loadYzCouponUrl))
            .onFailure { errorMessage.value = it.errorMsg }
    }
}

/**
 * 成长任务 (v2/growth_config/find/task/status) into expTasks; a failure into expError.
 */
fun CommonViewModel.loadExpTask() {
    launch {
        RxHttp.postJson(ApiConstants.GET_EXP_TASK)
            .toParser(ExpTaskListParser())
            .awaitResult(ExpTaskSetter(this@loadExpTask))
            .onFailure { expError.value = it.errorMsg }
    }
}

/*
 * Each function starts one request in viewModelScope, so it is cancelled with the ViewModel and
 * does not block the caller. A request posts JSON, parses it with its own parser and writes the
 * result into a CommonViewModel LiveData. Several requests write errorMsg into a separate error
 * LiveData, and some are retried on timeout.
 */
package com.zalreren.common.vm

import androidx.lifecycle.viewModelScope
import com.zalreren.common.entity.ConfigStatusEntity
import com.zalreren.pethelper.constant.ApiConstants
import com.zalreren.pethelper.net.ResponseParser
import com.zalreren.pethelper.net.Url
import com.zalreren.pethelper.net.errorMsg
import com.zalreren.pethelper.op.BannerOp
import com.zalreren.pethelper.util.getPgyVersionMap
import kotlinx.coroutines.launch
import rxhttp.awaitResult
import rxhttp.retry
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * The startup requests of the main screen. Each result lands in the LiveData the screen observes.
 */

fun CommonViewModel.getTimSign() {
    viewModelScope.launch {
        // retry(2, 1000, ...) allows two more attempts, one second apart, only when
        // TimSignTimeoutCheck accepts the error; otherwise the first failure lands in
        // timSignError.
        RxHttp.postJson(ApiConstants.GET_TIME_SIGN)
            .toParser(TimSignParser())
            .retry(2, 1000, TimSignTimeoutCheck())
            .awaitResult(TimSignSetter(this@getTimSign))
            .onFailure { timSignError.value = it.errorMsg }
    }
}

fun CommonViewModel.requestNoReadMessage() {
    viewModelScope.launch {
        // There is no onFailure here: a failed count leaves unreadMessageBean unchanged and
        // reports nothing.
        RxHttp.postJson(ApiConstants.GET_MESSAGE_NO_READ_COUNT)
            .toParser(MessageUnReadParser())
            .awaitResult { unreadMessageBean.value = it }
    }
}

fun CommonViewModel.loadConfigStatus() {
    viewModelScope.launch {
        // The anonymous ResponseParser subclass keeps ConfigStatusEntity in its superclass type,
        // so the parser can read it at runtime; a failure is not reported.
        RxHttp.postJson(ApiConstants.GET_CONFIG_STATUS)
            .toParser(object : ResponseParser<ConfigStatusEntity>() {})
            .awaitResult { configStatus.value = it }
    }
}

fun CommonViewModel.loadTips() {
    viewModelScope.launch {
        RxHttp.postJson(ApiConstants.GET_TIPS)
            .toParser(TipsParser())
            .awaitResult(TipsSetter(this@loadTips))
            .onFailure { tipsError.value = it.errorMsg }
    }
}

fun CommonViewModel.loadKeywords() {
    viewModelScope.launch {
        RxHttp.postJson(ApiConstants.GET_KEYWORD_LIST)
            .toParser(KeywordListParser())
            .awaitResult(KeywordSuccess(this@loadKeywords))
            .onFailure { keywordMessage.value = it.errorMsg }
    }
}

fun CommonViewModel.loadBanners(op: BannerOp) {
    viewModelScope.launch { bannerListRequest(op) }
}

/**
 * The update check asks Pgyer, whose answer is not in the app's envelope (VersionParser).
 */
fun CommonViewModel.checkVersion() {
    viewModelScope.launch {
        // Url.pgyUpdate is prefixed to the path, and getPgyVersionMap supplies the request's
        // parameters.
        RxHttp.postJson(Url.pgyUpdate + ApiConstants.CHECK_VERSION_PGY)
            .addAll(getPgyVersionMap())
            .toParser(VersionParser())
            .retry(2, 1000, VersionTimeoutCheck())
            .awaitResult(VersionSetter(this@checkVersion))
            .onFailure { checkVersionError.value = it.errorMsg }
    }
}

fun CommonViewModel.checkArtCreator() {
    viewModelScope.launch {
        // The timeout check is passed as a function reference rather than a predicate object, but
        // the retry rule is the same: two tries, one second apart.
        RxHttp.postJson(ApiConstants.GET_ART_CREATOR_STATUS)
            .toParser(ArtCreatorStatusParser())
            .retry(2, 1000, ::artCreatorStatusTimeoutCheck)
            .awaitResult(ArtCreatorStatusResultHandler(this@checkArtCreator))
            .onFailure { artCreatorError.value = it.errorMsg }
    }
}

/**
 * The activity dialogs and floating banner of one main tab (ActOp.actType), into act.
 */
fun CommonViewModel.loadActAndFloat(type: String) {
    viewModelScope.launch { getActAndFloatRequest(type) }
}

package com.zalreren.common.vm

import androidx.lifecycle.viewModelScope
import com.zalreren.common.entity.NoticeBean
import com.zalreren.common.entity.PageBean
import com.zalreren.pethelper.constant.ApiConstants
import com.zalreren.pethelper.net.ResponseParser
import com.zalreren.pethelper.net.errorMsg
import com.zalreren.pethelper.op.MessageTypeOp
import com.zalreren.pethelper.util.getListMap
import kotlinx.coroutines.launch
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * One page of the messages I received of one kind (v1/message/list): the page goes to notices, a
 * failure's text to noticeMessage.
 */
fun CommonViewModel.getMessageList(page: Int, type: MessageTypeOp) {
    viewModelScope.launch {
        RxHttp.postJson(ApiConstants.GET_MESSAGE_LIST)
            .addAll(getListMap(page, 15, "messageType" to type.typeId))
            .toParser(object : ResponseParser<PageBean<NoticeBean>>() {})
            .awaitResult { notices.value = it }
            .onFailure { noticeMessage.value = it.errorMsg }
    }
}

package com.zalreren.common.vm

import androidx.lifecycle.MutableLiveData
import com.zalreren.common.entity.AddCreatorBean
import com.zalreren.pethelper.net.ResponseParser
import com.zalreren.pethelper.net.getErrorMsg
import rxhttp.k
import rxhttp.n
import rxhttp.wrapper.param.RxHttp

/**
 * Seven calls share done and generalError, so an observer cannot tell which request set them.
 * Draft saving and creator applications report through their own fields.
 */
class PublishViewModel : CommonViewModel() {
    val done = MutableLiveData<Boolean>()
    val generalError = MutableLiveData<String>()

    /**
     * Each call passes a fresh parser of its own class. All but AddCertResponseParser are typed
     * Any, so those calls set only a flag and keep no response data.
     */
    private class RepostResponseParser : ResponseParser<Any>()
    /**
     * This posts to the same endpoint as publish and handles the result the same way.
     */
    fun repost(paramsMap: Map<String, String>) {
        launch {
            RxHttp.postJson("v1/post/add").addAll(paramsMap).n(RepostResponseParser()).k {
                done.value = true
            }.onFailure {
                generalError.value = getErrorMsg(it)
            }
        }
    }


    private class SaveDraftResponseParser : ResponseParser<Any>()
    /**
     * This is kept apart from done so a saved draft is not read as a finished post.
     */
    val draftSaved = MutableLiveData<Boolean>()
    val draftError2 = MutableLiveData<String>()

    fun saveDraft(paramsMap: Map<String, String>) {
        launch {
            RxHttp.postJson("v1/draft_box/save").addAll(paramsMap).n(SaveDraftResponseParser()).k {
                draftSaved.value = true
            }.onFailure {
                draftError2.value = getErrorMsg(it)
            }
        }
    }

    private class UpdateResponseParser : ResponseParser<Any>()
    fun update(paramsMap: Map<String, String>) {
        launch {
            RxHttp.postJson("v1/post/update").addAll(paramsMap).n(UpdateResponseParser()).k {
                done.value = true
            }.onFailure {
                generalError.value = getErrorMsg(it)
            }
        }
    }

    /**
     * addCert is the only call that stores the value it gets back.
     */
    val creatorResult = MutableLiveData<AddCreatorBean>()
    private class AddCertResponseParser : ResponseParser<AddCreatorBean>()

    val certError2 = MutableLiveData<String>()

    fun addCert(paramsMap: Map<String, String>) {
        launch {
            RxHttp.postJson("v1/creator_application/add").addAll(paramsMap).n(
                AddCertResponseParser()
            ).k {
                creatorResult.value = it
            }.onFailure {
                certError2.value = getErrorMsg(it)
            }
        }
    }

    private class AddFeedbackResponseParser : ResponseParser<Any>()
    fun addFeedback(paramsMap: Map<String, String>) {
        launch {
            RxHttp.postJson("v1/feedback/add").addAll(paramsMap).n(AddFeedbackResponseParser()).k {
                done.value = true
            }.onFailure {
                generalError.value = getErrorMsg(it)
            }
        }
    }

    private class AddGoodsCommentResponseParser : ResponseParser<Any>()
    fun addGoodsComment(paramsMap: Map<String, String>) {
        launch {
            RxHttp.postJson("v2/goods_comment/add").addAll(paramsMap).n(AddGoodsCommentResponseParser()).k {
                done.value = true
            }.onFailure {
                generalError.value = getErrorMsg(it)
            }
        }
    }

    private class AddProofResponseParser : ResponseParser<Any>()
    fun addProof(paramsMap: Map<String, String>) {
        launch {
            RxHttp.postJson("v1/proof/add").addAll(paramsMap).n(AddProofResponseParser()).k {
                done.value = true
            }.onFailure {
                generalError.value = getErrorMsg(it)
            }
        }
    }

    private class AddReportResponseParser : ResponseParser<Any>()
    fun addReport(paramsMap: Map<String, String>) {
        launch {
            RxHttp.postJson("v1/report/add").addAll(paramsMap).n(AddReportResponseParser()).k {
                done.value = true
            }.onFailure {
                generalError.value = getErrorMsg(it)
            }
        }
    }

    private class PublishResponseParser : ResponseParser<Any>()
    fun publish(paramsMap: Map<String, String>) {
        launch {
            RxHttp.postJson("v1/post/add").addAll(paramsMap).n(PublishResponseParser()).k {
                done.value = true
            }.onFailure {
                generalError.value = getErrorMsg(it)
            }
        }
    }
}

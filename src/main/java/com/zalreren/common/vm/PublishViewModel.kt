/*
 * Sends publishing-related form data as JSON POST requests and reports each outcome through
 * LiveData fields that a screen observes. Every public method follows one path: the caller's
 * string map becomes the request body, a response parser made for that call reads the reply, and
 * the success or failure branch writes one LiveData value. Seven methods share done and
 * generalError, so an observer of those cannot tell which request finished, while saveDraft and
 * addCert have their own fields. Values are assigned through value, so the result callbacks must
 * run on the main thread.
 */
package com.zalreren.common.vm

import androidx.lifecycle.MutableLiveData
import com.zalreren.common.entity.AddCreatorBean
import com.zalreren.pethelper.net.ResponseParser
import com.zalreren.pethelper.net.errorMsg
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class PublishViewModel : CommonViewModel() {
    /**
     * Only ever set to true and never reset here, so a newly attached observer receives the last
     * true again.
     */
    val done = MutableLiveData<Boolean>()
    /**
     * Holds the errorMsg text of the latest failure among the seven calls that share done.
     */
    val generalError = MutableLiveData<String>()

    private class RepostResponseParser : ResponseParser<Any>()
    /**
     * Posts to the same path as publish and signals through the same fields, so the two differ
     * only in their parser class.
     */
    fun repost(paramsMap: Map<String, String>) {
        launch {
            // Each map entry becomes a field of the JSON body; the first lambda runs only on
            // success, and onFailure receives the error otherwise.
            RxHttp.postJson("v1/post/add").addAll(paramsMap).toParser(RepostResponseParser()).awaitResult {
                done.value = true
            }.onFailure {
                generalError.value = it.errorMsg
            }
        }
    }


    private class SaveDraftResponseParser : ResponseParser<Any>()
    /**
     * Kept apart from done so a saved draft does not look like a finished submission to observers
     * of done.
     */
    val draftSaved = MutableLiveData<Boolean>()
    val draftSaveError = MutableLiveData<String>()

    fun saveDraft(paramsMap: Map<String, String>) {
        launch {
            RxHttp.postJson("v1/draft_box/save").addAll(paramsMap).toParser(SaveDraftResponseParser()).awaitResult {
                draftSaved.value = true
            }.onFailure {
                draftSaveError.value = it.errorMsg
            }
        }
    }

    private class UpdateResponseParser : ResponseParser<Any>()
    fun update(paramsMap: Map<String, String>) {
        launch {
            RxHttp.postJson("v1/post/update").addAll(paramsMap).toParser(UpdateResponseParser()).awaitResult {
                done.value = true
            }.onFailure {
                generalError.value = it.errorMsg
            }
        }
    }

    /**
     * Unlike the other calls, success here carries the parsed AddCreatorBean body rather than a
     * flag.
     */
    val creatorResult = MutableLiveData<AddCreatorBean>()
    private class AddCertResponseParser : ResponseParser<AddCreatorBean>()

    val addCertError = MutableLiveData<String>()

    fun addCert(paramsMap: Map<String, String>) {
        launch {
            RxHttp.postJson("v1/creator_application/add").addAll(paramsMap).toParser(
                AddCertResponseParser()
            ).awaitResult {
                creatorResult.value = it
            }.onFailure {
                addCertError.value = it.errorMsg
            }
        }
    }

    private class AddFeedbackResponseParser : ResponseParser<Any>()
    fun addFeedback(paramsMap: Map<String, String>) {
        launch {
            RxHttp.postJson("v1/feedback/add").addAll(paramsMap).toParser(AddFeedbackResponseParser()).awaitResult {
                done.value = true
            }.onFailure {
                generalError.value = it.errorMsg
            }
        }
    }

    private class AddGoodsCommentResponseParser : ResponseParser<Any>()
    fun addGoodsComment(paramsMap: Map<String, String>) {
        launch {
            RxHttp.postJson("v2/goods_comment/add").addAll(paramsMap).toParser(AddGoodsCommentResponseParser()).awaitResult {
                done.value = true
            }.onFailure {
                generalError.value = it.errorMsg
            }
        }
    }

    private class AddProofResponseParser : ResponseParser<Any>()
    fun addProof(paramsMap: Map<String, String>) {
        launch {
            RxHttp.postJson("v1/proof/add").addAll(paramsMap).toParser(AddProofResponseParser()).awaitResult {
                done.value = true
            }.onFailure {
                generalError.value = it.errorMsg
            }
        }
    }

    private class AddReportResponseParser : ResponseParser<Any>()
    fun addReport(paramsMap: Map<String, String>) {
        launch {
            RxHttp.postJson("v1/report/add").addAll(paramsMap).toParser(AddReportResponseParser()).awaitResult {
                done.value = true
            }.onFailure {
                generalError.value = it.errorMsg
            }
        }
    }

    private class PublishResponseParser : ResponseParser<Any>()
    fun publish(paramsMap: Map<String, String>) {
        launch {
            RxHttp.postJson("v1/post/add").addAll(paramsMap).toParser(PublishResponseParser()).awaitResult {
                done.value = true
            }.onFailure {
                generalError.value = it.errorMsg
            }
        }
    }
}

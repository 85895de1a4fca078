/*
 * Sends questionnaire requests as JSON posts and reports each outcome through a pair of LiveData:
 * one for the result or success flag, one for the error message. The two loads suspend until their
 * request ends and retry on timeouts. Add and update hand their request to launch, have no retry
 * and only ever post true. A success never clears the paired error value, so observers may still
 * hold an older message.
 */
package com.zalreren.common.vm

import androidx.lifecycle.MutableLiveData
import com.zalreren.common.entity.PageBean
import com.zalreren.common.entity.QuestionSurveyAnswerBean
import com.zalreren.common.entity.QuestionSurveyBean
import com.zalreren.pethelper.net.errorMsg
import kotlinx.coroutines.coroutineScope
import rxhttp.retry
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class QueSurveyViewModel : CommonViewModel() {

    private val _questionSurveyList = MutableLiveData<PageBean<QuestionSurveyBean>>()
    private val _questionSurveyListError = MutableLiveData<String>()

    val questionSurveyList: MutableLiveData<PageBean<QuestionSurveyBean>>
        get() = _questionSurveyList
    val questionSurveyListError: MutableLiveData<String>
        get() = _questionSurveyListError

    /** Returns once the list is back (the screen waits for it). */
    suspend fun loadQuestionSurveyList(paramsMap:Map<String,String>) {
        // awaitResult turns a failure into a Result handled by onFailure instead of throwing, so
        // the caller resumes normally either way.
        coroutineScope {
            RxHttp.postJson("v1/questionnaire_title/list/questionnaire")
                .addAll(paramsMap)
                .toParser(GetQuestionSurveyListParser())
                // retry twice, one second apart, only on timeouts
                .retry(2, 1000) {
                    // Only a timeout triggers another attempt, and any other error goes straight
                    // to onFailure. Three timeouts in a row mean three attempts with two
                    // one-second waits before the error is posted.
                    isTimeoutError(it)
                }
                .awaitResult {
                    // Each response replaces the whole stored page; pages are not appended to one
                    // another.
                    _questionSurveyList.value = it
                }.onFailure {
                    // errorMsg is the message that the shared net code derives from the failure.
                    _questionSurveyListError.value = it.errorMsg
                }
        }
    }

    /**
     * These two values hold the outcome of the most recent saved-answer load, in the same way as
     * the list pair above.
     */
    private val _questionSurveyAnswer = MutableLiveData<QuestionSurveyAnswerBean>()
    private val _questionSurveyAnswerError = MutableLiveData<String>()

    val questionSurveyAnswer: MutableLiveData<QuestionSurveyAnswerBean>
        get() = _questionSurveyAnswer
    val questionSurveyAnswerError: MutableLiveData<String>
        get() = _questionSurveyAnswerError

    /** Returns once the saved answer is back. */
    suspend fun loadQuestionSurveyAnswer(paramsMap:Map<String,String>) {
        coroutineScope {
            RxHttp.postJson("v1/questionnaire_answer/get/userId")
                .addAll(paramsMap)
                .toParser(GetQuestionSurveyAnswerParser())
                // retry twice, one second apart, only on timeouts
                .retry(2, 1000) {
                    isTimeoutError(it)
                }
                .awaitResult {
                    _questionSurveyAnswer.value = it
                }.onFailure {
                    _questionSurveyAnswerError.value = it.errorMsg
                }
        }
    }

    private val _addAnswerSuccess = MutableLiveData<Boolean>()
    private val _addAnswerError = MutableLiveData<String>()

    val addAnswerSuccess: MutableLiveData<Boolean>
        get() = _addAnswerSuccess
    val addAnswerError: MutableLiveData<String>
        get() = _addAnswerError

    /**
     * Unlike the loads, this request is not retried, even on a timeout.
     */
    fun addQuestionAnswer(paramsMap: Map<String, String>) {
        launch {
            RxHttp.postJson("v1/questionnaire_answer/add")
                .addAll(paramsMap)
                .toParser(AddQuestionAnswerParser())
                .awaitResult {
                    // The parsed Any body is discarded, and only the fact that the request
                    // succeeded is posted.
                    _addAnswerSuccess.value = true
                }.onFailure {
                    _addAnswerError.value = it.errorMsg
                }
        }
    }

    private val _updateAnswerSuccess = MutableLiveData<Boolean>()
    private val _updateAnswerError = MutableLiveData<String>()

    val updateAnswerSuccess: MutableLiveData<Boolean>
        get() = _updateAnswerSuccess
    val updateAnswerError: MutableLiveData<String>
        get() = _updateAnswerError

    /**
     * This works like the add request, but it posts to the update endpoint and reports through its
     * own pair of values.
     */
    fun updateQuestionAnswer(paramsMap: Map<String, String>) {
        launch {
            RxHttp.postJson("v1/questionnaire_answer/update")
                .addAll(paramsMap)
                .toParser(UpdateQuestionAnswerParser())
                .awaitResult {
                    _updateAnswerSuccess.value = true
                }.onFailure {
                    _updateAnswerError.value = it.errorMsg
                }
        }
    }
}

/*
 * Shows a questionnaire and submits the user's chosen options. Route extras set three flags:
 * surveyCompleted, surveyPreview and userId. initData asks the view model for the question list
 * and, for a completed survey, the saved answer. The list observer builds the survey view, and the
 * answer observer keeps the saved answer for a later update. The toolbar's right view either adds
 * a new answer or updates the saved one. refreshProgress is passed to the survey view and called
 * again after each build, so the progress bar and counter follow the checked options.
 */
package com.zalreren.common.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.zalreren.common.databinding.ActivityQuestionSurveyBinding
import com.zalreren.common.entity.QuestionSurveyAnswerBean
import com.zalreren.common.vm.QueSurveyViewModel
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.getListMap
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.setGone
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.view.survey.Answer
import com.zalreren.pethelper.view.survey.QueSurvey
import com.zalreren.pethelper.view.survey.Question
import kotlinx.coroutines.runBlocking

@Route(path = "/common/questionSurvey")
class QuestionSurveyActivity : BaseActivity<ActivityQuestionSurveyBinding, QueSurveyViewModel>() {

    /**
     * When true, submitting updates the saved answer instead of adding a new one, and initData
     * also loads that answer.
     */
    @Autowired(name = "queSurveyCompleted")
    @JvmField
    var surveyCompleted = false

    /**
     * Sets the toolbar right view's visibility through setGone, and changes how refreshProgress
     * counts its maximum.
     */
    @Autowired(name = "queSurveyPreview")
    @JvmField
    var surveyPreview = false

    /**
     * Defaults to the stored user id and is used only as the key for loading the saved answer.
     */
    @Autowired(name = "userId")
    @JvmField
    var userId: String = SPHelper.userId

    /**
     * Holds the latest saved answer from the observer. Its id is required for the update request.
     */
    private var questionSurveyAnswer: QuestionSurveyAnswerBean? = null


    override fun initData() = runBlocking {
        // Requests page 1 with a page size given by getListMap(1, 50).
        mViewModel.loadQuestionSurveyList(getListMap(1, 50))
        if (surveyCompleted) {
            mViewModel.loadQuestionSurveyAnswer(
                hashMapOf(
                    "questionnaireAnswerUserId" to userId
                )
            )
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initView() {
        // the progress bar only displays progress, touches are swallowed
        binding.sb.setOnTouchListener { v, event -> true }
        binding.tb.rightView.setGone(surveyPreview)
        binding.tb.rightView.invoke {
            // Submits only when the number of checked questions equals the question count.
            // Otherwise it shows the index from getUnAnswerQuestionIndex plus one, so index 2 is
            // shown as question 3.
            if (binding.qsv.getQueSurvey().questions.size == binding.qsv.getQueSurveyCheckedSize()) {
                if (!surveyCompleted) mViewModel.addQuestionAnswer(
                    hashMapOf(
                        "questionnaireAnswer" to binding.qsv.getCheckedAnswer()
                    )
                )
                else {
                    // Needs the saved answer from the answer observer. If it is still null,
                    // nothing is submitted.
                    questionSurveyAnswer?.let { savedAnswer ->
                        mViewModel.updateQuestionAnswer(
                            hashMapOf(
                                "questionnaireAnswerId" to savedAnswer.questionnaireAnswerId,
                                "questionnaireAnswer" to binding.qsv.getCheckedAnswer(),
                            )
                        )
                    }
                }
            } else toast(("第${binding.qsv.getUnAnswerQuestionIndex() + 1}题未回答"))
        }
    }

    override fun startObserve() {
        mViewModel.questionSurveyList.observe(this) {
            // Each option's checked state is read from the answer the view model holds when this
            // list arrives. It is true when that answer's questionnaireAnswer contains the option
            // id.
            binding.qsv.build(surveyPreview)
                .build(QueSurvey("", it.records.map { question ->
                    Question(
                        id = question.questionnaireTitleId,
                        type = question.questionnaireTitleType,
                        content = question.questionnaireTitleContent,
                        answers = question.options.map { answer ->
                            Answer(
                                id = answer.questionnaireOptionsId,
                                content = answer.questionnaireOptionsContent,
                                checked = mViewModel.questionSurveyAnswer.value?.questionnaireAnswer?.contains(
                                    answer.questionnaireOptionsId
                                ) ?: false
                            )
                        }.toMutableList()
                    )
                }.toMutableList())).initView(::refreshProgress)
            // Sets the bar and counter right after a build, before any option is touched.
            refreshProgress()
        }

        mViewModel.questionSurveyListError.observe(this) {
            toast(it)
            // Closes the screen when the question list can't be loaded.
            finish()
        }

        mViewModel.questionSurveyAnswer.observe(this) {
            questionSurveyAnswer = it
        }

        mViewModel.questionSurveyAnswerError.observe(this) {
            toast(it)
        }

        mViewModel.addAnswerSuccess.observe(this) {
            toast("提交成功")
            // Only the add path returns RESULT_OK. The update path finishes without setting a
            // result.
            setResult(Activity.RESULT_OK)
            finish()
        }

        mViewModel.addAnswerError.observe(this) {
            toast(it)
        }

        mViewModel.updateAnswerSuccess.observe(this) {
            toast("更新成功")
            finish()
        }

        mViewModel.updateAnswerError.observe(this) {
            toast(it)
        }
    }

    override fun providerVMClass() = QueSurveyViewModel::class.java

    private fun refreshProgress() {
        // In preview mode the maximum counts only questions with at least one checked option. For
        // example, 5 questions with 3 answered give 3/3. Otherwise the maximum is the full
        // question count, such as 3/5.
        binding.sb.max =
            if (surveyPreview) (binding.qsv.getQueSurvey().questions.filter { question ->
                question.answers.any { option ->
                    option.checked
                }
            }
                .toList()).size
            else binding.qsv.getQueSurvey().questions.size
        binding.sb.progress = binding.qsv.getQueSurveyCheckedSize()
        binding.tvProgress.text = "${binding.sb.progress}/${binding.sb.max}"
    }
}

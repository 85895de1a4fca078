/*
 * Holds one questionnaire answer; each field defaults to an empty string when omitted.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuestionSurveyAnswerBean(
    val questionnaireAnswer: String = "",
    val questionnaireAnswerId: String ="",
    val questionnaireAnswerUserId: String = ""
)

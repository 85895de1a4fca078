package com.zalreren.common.entity

/**
 * 问卷回答
 */
data class QuestionSurveyAnswer(
    val createTime: String,
    val isDeleted: Int,
    val questionnaireAnswer: String,
    val questionnaireAnswerId: String,
    val questionnaireAnswerUserId: String,
    val updateTime: String
)

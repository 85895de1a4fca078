/*
 * Models one survey question with a title, id, numeric type and choices, each choice an Option;
 * every field, including Option's, has a default value.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuestionSurveyBean(
    val options: List<Option> = emptyList(),
    val questionnaireTitleContent: String = "",
    val questionnaireTitleId: String = "",
    val questionnaireTitleType: Int = 0
) {
    @JsonClass(generateAdapter = true)
    data class Option(
        val questionnaireOptionsContent: String = "",
        val questionnaireOptionsId: String = ""
    )
}

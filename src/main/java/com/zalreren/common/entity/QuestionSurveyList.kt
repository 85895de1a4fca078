/*
 * Holds one page of questionnaire questions with their answer options, together with paging
 * counters and sort orders; every nested type is an immutable value holding data only.
 */
package com.zalreren.common.entity

data class QuestionSurveyList(
    val current: Int,
    val hitCount: Boolean,
    val orders: List<Order>,
    val pages: Int,
    val records: List<Record>,
    val searchCount: Boolean,
    val size: Int,
    val total: Int
) {
    /**
     * Pairs a column name with a flag for ascending order.
     */
    data class Order(
        val asc: Boolean,
        val column: String
    )

    /**
     * One question, with its options.
     */
    data class Record(
        val createTime: String,
        val isDeleted: Int,
        val options: List<Option>,
        val questionnaireTitleContent: String,
        val questionnaireTitleId: String,
        val questionnaireTitleType: Int,
        val updateTime: String
    )

    data class Option(
        val questionnaireOptionsContent: String,
        val questionnaireOptionsId: String
    )
}

/*
 * Holds a survey's title text and its ordered list of questions.
 */
package com.zalreren.pethelper.view.survey

data class QueSurvey(
	var content: String,
	var questions: MutableList<Question>
)

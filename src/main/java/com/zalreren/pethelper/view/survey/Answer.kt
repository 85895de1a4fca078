/*
 * Holds one selectable option, and checked records whether the user picked it.
 */
package com.zalreren.pethelper.view.survey

data class Answer(
	var id: String,
	var content: String,
	var checked: Boolean = false
)

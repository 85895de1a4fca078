package com.zalreren.pethelper.view.survey

/**
 *  问题类 分类别
 */
data class Question(
	var id: String,
	var type: Int,
	var content: String,
	var answers: MutableList<Answer> // 答案
)

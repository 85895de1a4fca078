/*
 * Parser that turns the survey list response into a PageBean holding QuestionSurveyBean items.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.PageBean
import com.zalreren.common.entity.QuestionSurveyBean
import com.zalreren.pethelper.net.ResponseParser

class GetQuestionSurveyListParser : ResponseParser<PageBean<QuestionSurveyBean>>()

/*
 * Parser that turns the saved-answer response into a QuestionSurveyAnswerBean.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.QuestionSurveyAnswerBean
import com.zalreren.pethelper.net.ResponseParser

class GetQuestionSurveyAnswerParser:ResponseParser<QuestionSurveyAnswerBean>()

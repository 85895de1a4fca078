package com.zalreren.common.vm

import com.zalreren.pethelper.net.ResponseParser

/**
 * Int result, matching AuthUserAnswerQuestionResult, which treats only 1 as an incomplete survey.
 */
class AuthUserAnswerQuestionParser : ResponseParser<Int>()

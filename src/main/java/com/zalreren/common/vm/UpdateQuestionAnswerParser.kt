/*
 * Parser for the answer-update response; only success or failure is used.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.net.ResponseParser

class UpdateQuestionAnswerParser:ResponseParser<Any>()

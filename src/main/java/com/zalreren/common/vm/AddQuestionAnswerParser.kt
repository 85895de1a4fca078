/*
 * Parser for the answer-add response, whose data the view model ignores.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.net.ResponseParser

class AddQuestionAnswerParser:ResponseParser<Any>()

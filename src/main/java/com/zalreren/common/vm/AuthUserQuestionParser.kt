/*
 * Parses a response into a Boolean, the type AuthUserQuestionResult takes.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.net.ResponseParser

class AuthUserQuestionParser : ResponseParser<Boolean>()

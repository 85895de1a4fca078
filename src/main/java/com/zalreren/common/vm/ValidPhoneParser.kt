/*
 * Binds ResponseParser to Any, so the decoded body stays untyped.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.net.ResponseParser

class ValidPhoneParser : ResponseParser<Any>()

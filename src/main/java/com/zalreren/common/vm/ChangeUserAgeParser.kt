/*
 * Untyped result; ChangeUserAgeAction reads no value, only whether the call succeeded.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.net.ResponseParser

class ChangeUserAgeParser : ResponseParser<Any?>()

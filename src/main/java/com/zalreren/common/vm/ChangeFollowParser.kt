/*
 * Untyped result; ChangeFollowAction ignores the parsed value and checks only success.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.net.ResponseParser

class ChangeFollowParser : ResponseParser<Any?>()

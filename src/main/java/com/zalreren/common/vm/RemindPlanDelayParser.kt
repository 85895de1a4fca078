/*
 * Parses the delay response as Any, since remindPlanDelay ignores the body.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.net.ResponseParser

class RemindPlanDelayParser : ResponseParser<Any>()

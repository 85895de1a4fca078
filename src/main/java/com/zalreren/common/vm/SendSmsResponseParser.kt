/*
 * Parses an SMS response as Any, the same type SendSmsCallback accepts.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.net.ResponseParser

class SendSmsResponseParser : ResponseParser<Any>()

/*
 * Parses the message-delete reply as Any; DeleteMessageSetter ignores it.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.net.ResponseParser

class DeleteMessageParser : ResponseParser<Any>()

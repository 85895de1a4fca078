/*
 * A ResponseParser<Any> subclass with no constructor arguments or members of its own.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.net.ResponseParser

class MessageStatusParser : ResponseParser<Any>()

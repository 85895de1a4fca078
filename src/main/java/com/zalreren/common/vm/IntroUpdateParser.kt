/*
 * ResponseParser subclass with an Any result and no body of its own.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.net.ResponseParser

class IntroUpdateParser : ResponseParser<Any>()

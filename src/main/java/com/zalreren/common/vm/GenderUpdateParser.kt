/*
 * Untyped ResponseParser subclass for the reply of changeUserGender.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.net.ResponseParser

/**
 * Its Any result type means the parsed reply value is never read.
 */
class GenderUpdateParser : ResponseParser<Any>()

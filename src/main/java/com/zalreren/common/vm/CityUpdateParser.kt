/*
 * Untyped ResponseParser subclass; changeUserCity uses it to parse its update reply.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.net.ResponseParser

/**
 * Its Any result type means the parsed reply value is never read.
 */
class CityUpdateParser : ResponseParser<Any>()

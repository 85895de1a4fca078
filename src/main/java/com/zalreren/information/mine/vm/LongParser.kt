/*
 * Concrete ResponseParser for a Long result, same type as AttNumParser.
 */
package com.zalreren.information.mine.vm

import com.zalreren.pethelper.net.ResponseParser

internal class LongParser : ResponseParser<Long>()

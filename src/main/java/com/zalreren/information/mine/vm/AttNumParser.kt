/*
 * Concrete ResponseParser for a Long result, same type as LongParser.
 */
package com.zalreren.information.mine.vm

import com.zalreren.pethelper.net.ResponseParser

internal class AttNumParser : ResponseParser<Long>()

/*
 * Binds ResponseParser to String, identical in shape to the other two String parsers.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.net.ResponseParser

internal class StringResponseParser: ResponseParser<String>()

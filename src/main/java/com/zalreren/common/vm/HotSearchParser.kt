/*
 * Declares a response parser whose result type is a list of strings.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.net.ResponseParser

class HotSearchParser : ResponseParser<List<String>>()

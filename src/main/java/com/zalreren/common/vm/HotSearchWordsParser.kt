/*
 * Binds ResponseParser to a List<String> result for hot search words.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.net.ResponseParser

class HotSearchWordsParser : ResponseParser<List<String>>()

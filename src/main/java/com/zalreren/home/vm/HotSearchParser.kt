/*
 * Supplies the parser whose awaited result is a list of hot search words.
 */
package com.zalreren.home.vm

import com.zalreren.pethelper.net.ResponseParser

class HotSearchParser : ResponseParser<List<String>>()

/*
 * Binds ResponseParser to a list of KeywordBean, adding no behavior.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.entity.KeywordBean
import com.zalreren.pethelper.net.ResponseParser

class KeywordListParser : ResponseParser<List<KeywordBean>>()

/*
 * Declares a response parser whose result type is a list of goods beans.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.entity.NoteGoodsBean
import com.zalreren.pethelper.net.ResponseParser

internal class NearGoodsParser : ResponseParser<List<NoteGoodsBean>>()

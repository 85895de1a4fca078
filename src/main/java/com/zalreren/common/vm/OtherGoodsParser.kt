/*
 * Declares a response parser whose result is a page of goods beans.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.PageBean
import com.zalreren.pethelper.entity.NoteGoodsBean
import com.zalreren.pethelper.net.ResponseParser

internal class OtherGoodsParser : ResponseParser<PageBean<NoteGoodsBean>>()

/*
 * Parses a response body into a list of NoteGoodsTypeBean.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.NoteGoodsTypeBean
import com.zalreren.pethelper.net.ResponseParser

internal class NoteGoodsTypeParser : ResponseParser<List<NoteGoodsTypeBean>>()

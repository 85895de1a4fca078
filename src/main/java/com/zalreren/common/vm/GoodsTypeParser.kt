/*
 * Types the shared response parser to a list of GoodsTypeBean entries, for the category request.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.GoodsTypeBean
import com.zalreren.pethelper.net.ResponseParser

class GoodsTypeParser : ResponseParser<List<GoodsTypeBean>>()

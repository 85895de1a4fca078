package com.zalreren.common.vm

import com.zalreren.pethelper.entity.TipsBean
import com.zalreren.pethelper.net.ResponseParser

/**
 * @Description 提示列表的Parser
 */
class TipsParser : ResponseParser<List<TipsBean>>()

package com.zalreren.common.vm

import com.zalreren.common.entity.DiseaseEntryBean
import com.zalreren.common.entity.PageBean
import com.zalreren.pethelper.net.ResponseParser

/**
 * 百科搜索结果解析：`v2/entry/page/list`。
 */
class DiseaseEntryPageParser : ResponseParser<PageBean<DiseaseEntryBean>>()

package com.zalreren.common.vm

import com.zalreren.common.entity.DiseaseEntryBean
import com.zalreren.pethelper.net.ResponseParser

/**
 * 疾病词条列表解析器
 */
class DiseaseEntryListResultParser : ResponseParser<List<DiseaseEntryBean>>()

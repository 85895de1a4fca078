package com.zalreren.common.vm

import com.zalreren.common.entity.PetBillRecordBean
import com.zalreren.pethelper.net.ResponseParser

/**
 * describe : 类型统计
 */
class GetBillStatisticsParser : ResponseParser<List<PetBillRecordBean>>()

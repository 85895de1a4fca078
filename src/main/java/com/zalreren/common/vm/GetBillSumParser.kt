package com.zalreren.common.vm

import com.zalreren.common.entity.PetBillRecordBean
import com.zalreren.pethelper.net.ResponseParser

/**
 * describe : 账单汇总
 */
class GetBillSumParser : ResponseParser<List<PetBillRecordBean>>()

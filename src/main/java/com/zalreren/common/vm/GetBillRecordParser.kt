package com.zalreren.common.vm

import com.zalreren.common.entity.PageBean
import com.zalreren.common.entity.PetBillRecordBean
import com.zalreren.pethelper.net.ResponseParser

/**
 * describe : 分别获取每一项支出
 */
class GetBillRecordParser : ResponseParser<PageBean<PetBillRecordBean>>()

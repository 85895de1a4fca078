package com.zalreren.common.vm

import com.zalreren.common.entity.ExperienceDetailBean
import com.zalreren.common.entity.PageBean
import com.zalreren.pethelper.net.ResponseParser

/**
 * @Description: 用于成长值明细列表的解析
 */
class GrowthRecordPageParser : ResponseParser<PageBean<ExperienceDetailBean>>() {}

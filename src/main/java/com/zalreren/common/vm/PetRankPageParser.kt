package com.zalreren.common.vm

import com.zalreren.common.entity.PageBean
import com.zalreren.common.entity.PetRankBean
import com.zalreren.pethelper.net.ResponseParser

/**
 * 自定义解析器，拿到Json直接解析成 [PageBean]<[PetRankBean]>
 */

class PetRankPageParser : ResponseParser<PageBean<PetRankBean>>()

package com.zalreren.common.vm

import com.zalreren.common.entity.PageBean
import com.zalreren.common.entity.PetRankBean
import com.zalreren.pethelper.net.ResponseParser

/**
 * Description: 获取宠物排行榜接口
 */

class PetRankResponseParser : ResponseParser<PageBean<PetRankBean>>()

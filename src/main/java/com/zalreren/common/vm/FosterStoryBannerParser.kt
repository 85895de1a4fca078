package com.zalreren.common.vm

import com.zalreren.pethelper.entity.CommonBannerBean
import com.zalreren.pethelper.net.ResponseParser

/**
 * 寄养故事轮播图解析器
 */
class FosterStoryBannerParser : ResponseParser<List<CommonBannerBean>>() {
}

package com.zalreren.common.vm

import com.zalreren.pethelper.entity.CommonBannerBean
import com.zalreren.pethelper.net.ResponseParser

/**
 * 页面数据序列化
 *
 */
class CommonBannerListParser : ResponseParser<List<CommonBannerBean>>()

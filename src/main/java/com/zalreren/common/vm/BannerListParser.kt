package com.zalreren.common.vm

import com.zalreren.pethelper.entity.CommonBannerBean
import com.zalreren.pethelper.net.ResponseParser

/**
 * Parser for responses whose data is a list of CommonBannerBean.
 */
class BannerListParser : ResponseParser<List<CommonBannerBean>>()

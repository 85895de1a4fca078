/*
 * Fixes ResponseParser to a CommonBannerBean list for bannerListRequest's toParser call.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.entity.CommonBannerBean
import com.zalreren.pethelper.net.ResponseParser

class BannerListParser  :
    ResponseParser<List<CommonBannerBean>>()

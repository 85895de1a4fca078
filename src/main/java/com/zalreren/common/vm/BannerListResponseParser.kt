/*
 * Binds ResponseParser to a list of CommonBannerBean and adds nothing else.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.entity.CommonBannerBean
import com.zalreren.pethelper.net.ResponseParser

internal class BannerListResponseParser: ResponseParser<List<CommonBannerBean>>()

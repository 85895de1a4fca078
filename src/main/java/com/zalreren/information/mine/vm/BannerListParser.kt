/*
 * Concrete ResponseParser typed to List<CommonBannerBean>, the input type CommonBannersSetter
 * takes.
 */
package com.zalreren.information.mine.vm

import com.zalreren.pethelper.entity.CommonBannerBean
import com.zalreren.pethelper.net.ResponseParser

internal class BannerListParser : ResponseParser<List<CommonBannerBean>>()

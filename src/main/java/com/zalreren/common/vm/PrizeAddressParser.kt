/*
 * Binds ResponseParser to PrizeDetailBean so updatePrizeAddress receives a typed prize detail.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.PrizeDetailBean
import com.zalreren.pethelper.net.ResponseParser

class PrizeAddressParser : ResponseParser<PrizeDetailBean>()

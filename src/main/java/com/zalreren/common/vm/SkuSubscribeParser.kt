/*
 * Binds ResponseParser to a SubscribeSkuBean result for the subscription lookup.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.SubscribeSkuBean
import com.zalreren.pethelper.net.ResponseParser

class SkuSubscribeParser : ResponseParser<SubscribeSkuBean>()

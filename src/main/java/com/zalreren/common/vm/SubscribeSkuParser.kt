/*
 * Binds the shared response parser to a single SubscribeSkuBean result.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.SubscribeSkuBean
import com.zalreren.pethelper.net.ResponseParser

class SubscribeSkuParser : ResponseParser<SubscribeSkuBean>()

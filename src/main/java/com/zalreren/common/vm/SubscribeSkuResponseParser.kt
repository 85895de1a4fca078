/*
 * Parses the subscription-add reply into the SubscribeSkuBean that AddSubscribeResultHandler
 * stores.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.SubscribeSkuBean
import com.zalreren.pethelper.net.ResponseParser

internal class SubscribeSkuResponseParser: ResponseParser<SubscribeSkuBean>()

/*
 * Response parser typed to FosterDetailBean, used when fosterSettle adds a place.
 */
package com.zalreren.serve.vm

import com.zalreren.common.entity.FosterDetailBean
import com.zalreren.pethelper.net.ResponseParser

class FosterSettleParser : ResponseParser<FosterDetailBean>()

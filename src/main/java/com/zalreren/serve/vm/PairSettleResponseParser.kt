/*
 * Binds ResponseParser to PairDetailBean for the add request in pairSettle.
 */
package com.zalreren.serve.vm

import com.zalreren.common.entity.PairDetailBean
import com.zalreren.pethelper.net.ResponseParser

class PairSettleResponseParser : ResponseParser<PairDetailBean>()

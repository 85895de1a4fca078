/*
 * Binds ResponseParser to PairDetailBean for PairViewModel.getPairDetail responses.
 */
package com.zalreren.serve.vm

import com.zalreren.common.entity.PairDetailBean
import com.zalreren.pethelper.net.ResponseParser

class PairDetailResponseParser : ResponseParser<PairDetailBean>()

/*
 * Binds ResponseParser to a page of PairBean for PairViewModel.getPairList.
 */
package com.zalreren.serve.vm

import com.zalreren.common.entity.PageBean
import com.zalreren.common.entity.PairBean
import com.zalreren.pethelper.net.ResponseParser

class PairListResponseParser : ResponseParser<PageBean<PairBean>>()

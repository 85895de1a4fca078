package com.zalreren.serve.vm

import com.zalreren.common.entity.PageBean
import com.zalreren.common.entity.PairBean
import com.zalreren.pethelper.net.ResponseParser

/**
 * Result parser for paginated pair list responses.
 */
class PairListResponse : ResponseParser<PageBean<PairBean>>()

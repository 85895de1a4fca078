/*
 * Binds ResponseParser to RankShareUrlBean, the same type RankShareUrlHandler accepts.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.RankShareUrlBean
import com.zalreren.pethelper.net.ResponseParser

class RankShareUrlParser : ResponseParser<RankShareUrlBean>()

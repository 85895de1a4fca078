/*
 * Binds ResponseParser to a page of AttentionBean for PersonFlowLoader's toAwait.
 */
package com.zalreren.information.mine.vm

import com.zalreren.common.entity.AttentionBean
import com.zalreren.common.entity.PageBean
import com.zalreren.pethelper.net.ResponseParser

class PersonFlowParser : ResponseParser<PageBean<AttentionBean>>()

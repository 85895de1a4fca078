/*
 * Binds the shared response parser to paged OfficialBean results for the sender-list request.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.OfficialBean
import com.zalreren.common.entity.PageBean
import com.zalreren.pethelper.net.ResponseParser

class OfficialPageParser : ResponseParser<PageBean<OfficialBean>>()

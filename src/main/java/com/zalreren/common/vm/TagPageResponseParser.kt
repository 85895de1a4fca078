/*
 * Binds ResponseParser to a PageBean of TagBean, used by requestTagSecond.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.PageBean
import com.zalreren.common.entity.TagBean
import com.zalreren.pethelper.net.ResponseParser

class TagPageResponseParser : ResponseParser<PageBean<TagBean>>()

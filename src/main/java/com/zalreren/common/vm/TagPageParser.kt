/*
 * ResponseParser subclass that fixes the parsed result to a PageBean of TagBean.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.PageBean
import com.zalreren.common.entity.TagBean
import com.zalreren.pethelper.net.ResponseParser

class TagPageParser : ResponseParser<PageBean<TagBean>>()

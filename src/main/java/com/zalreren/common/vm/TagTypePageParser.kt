/*
 * Declares the response parser that reads a page of TagTypeBean items.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.PageBean
import com.zalreren.common.entity.TagTypeBean
import com.zalreren.pethelper.net.ResponseParser

class TagTypePageParser : ResponseParser<PageBean<TagTypeBean>>()

/*
 * Binds ResponseParser to a list of TagCategoryBean for requestTagList.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.TagCategoryBean
import com.zalreren.pethelper.net.ResponseParser

class TagCategoryListResponseParser : ResponseParser<List<TagCategoryBean>>()

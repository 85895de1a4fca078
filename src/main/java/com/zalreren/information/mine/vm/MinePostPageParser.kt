/*
 * Binds ResponseParser to a PageBean of PostDetailBean items, for getMineContent to parse with.
 */
package com.zalreren.information.mine.vm

import com.zalreren.common.entity.PageBean
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.net.ResponseParser

class MinePostPageParser : ResponseParser<PageBean<PostDetailBean>>()

/*
 * Parses one page of goods comments into PageBean of GoodsCommentBean items.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.GoodsCommentBean
import com.zalreren.common.entity.PageBean
import com.zalreren.pethelper.net.ResponseParser

class GoodsCommentPageParser : ResponseParser<PageBean<GoodsCommentBean>>()

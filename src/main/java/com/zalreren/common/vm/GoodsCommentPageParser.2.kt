package com.zalreren.common.vm

import com.zalreren.common.entity.GoodsCommentBean
import com.zalreren.common.entity.PageBean
import com.zalreren.pethelper.net.ResponseParser

/**
 * @Description:用于商品评论分页的解析
 */
class GoodsCommentPageParser : ResponseParser<PageBean<GoodsCommentBean>>() {}

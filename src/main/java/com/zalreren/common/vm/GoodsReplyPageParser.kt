package com.zalreren.common.vm

import com.zalreren.common.entity.GoodsReplyBean
import com.zalreren.common.entity.PageBean
import com.zalreren.pethelper.net.ResponseParser

/**
 * @Description:用于商品回复分页的解析
 */
class GoodsReplyPageParser : ResponseParser<PageBean<GoodsReplyBean>>() {}

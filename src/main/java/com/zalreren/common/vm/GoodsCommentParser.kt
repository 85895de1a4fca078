package com.zalreren.common.vm

import com.zalreren.common.entity.GoodsCommentBean
import com.zalreren.pethelper.net.ResponseParser

/**
 * 评论信息解析器
 */
class GoodsCommentParser : ResponseParser<GoodsCommentBean>()

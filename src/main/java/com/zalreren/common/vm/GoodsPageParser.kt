package com.zalreren.common.vm

import com.zalreren.common.entity.GoodsBean
import com.zalreren.common.entity.PageBean
import com.zalreren.pethelper.net.ResponseParser

/**
 * @说明：  商品分页信息的解析类
 */
class GoodsPageParser: ResponseParser<PageBean<GoodsBean>>()

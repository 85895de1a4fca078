package com.zalreren.common.vm

import com.zalreren.common.entity.GoodsBean
import com.zalreren.common.entity.PageBean
import com.zalreren.pethelper.net.ResponseParser

//商品列表
class GoodsListParser : ResponseParser<PageBean<GoodsBean>>()

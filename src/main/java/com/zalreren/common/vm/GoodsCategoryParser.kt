package com.zalreren.common.vm

import com.zalreren.common.entity.PageBean
import com.zalreren.common.entity.UnionGroupBean
import com.zalreren.pethelper.net.ResponseParser

/**
 * 物品分类解析器
 */
class GoodsCategoryParser : ResponseParser<PageBean<UnionGroupBean>>()

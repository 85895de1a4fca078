package com.zalreren.common.vm

import com.zalreren.common.entity.UnionGroupBean
import com.zalreren.pethelper.net.ResponseParser

/**
 * 说明：联盟分组列表响应解析器，供 RxHttp 使用。
 */
internal class UnionGroupListParser : ResponseParser<List<UnionGroupBean>>()

/*
 * Gives unionGoodsPostRequest a ResponseParser typed to a PageBean of PostDetailBean.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.PageBean
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.net.ResponseParser

class UnionGoodsPostParser : ResponseParser<PageBean<PostDetailBean>>()

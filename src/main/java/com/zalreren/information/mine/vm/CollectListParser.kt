/*
 * Concrete ResponseParser typed to PageBean<PostDetailBean>, the same type PostDetailPageSetter
 * writes into collectPage.
 */
package com.zalreren.information.mine.vm

import com.zalreren.common.entity.PageBean
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.net.ResponseParser

internal class CollectListParser : ResponseParser<PageBean<PostDetailBean>>()

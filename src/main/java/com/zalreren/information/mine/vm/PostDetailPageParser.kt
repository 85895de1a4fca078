/*
 * ResponseParser typed to PageBean<PostDetailBean>, the same type CollectListParser is also bound
 * to.
 */
package com.zalreren.information.mine.vm

import com.zalreren.common.entity.PageBean
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.net.ResponseParser

class PostDetailPageParser: ResponseParser<PageBean<PostDetailBean>>()

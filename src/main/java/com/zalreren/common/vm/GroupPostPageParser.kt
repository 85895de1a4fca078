/*
 * ResponseParser subclass that fixes the result type to PageBean<PostDetailBean> and adds no
 * behaviour of its own.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.PageBean
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.net.ResponseParser

class GroupPostPageParser : ResponseParser<PageBean<PostDetailBean>>()

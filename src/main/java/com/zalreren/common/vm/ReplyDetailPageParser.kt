/*
 * Parser typed to read a response as a page of ReplyDetailBean.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.PageBean
import com.zalreren.common.entity.ReplyDetailBean
import com.zalreren.pethelper.net.ResponseParser

class ReplyDetailPageParser : ResponseParser<PageBean<ReplyDetailBean>>() {
}

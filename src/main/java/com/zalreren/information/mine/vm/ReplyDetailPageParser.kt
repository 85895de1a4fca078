/*
 * Fixes ResponseParser's type to a PageBean of ReplyDetailBean; no members are added.
 */
package com.zalreren.information.mine.vm

import com.zalreren.common.entity.PageBean
import com.zalreren.common.entity.ReplyDetailBean
import com.zalreren.pethelper.net.ResponseParser

class ReplyDetailPageParser : ResponseParser<PageBean<ReplyDetailBean>>()

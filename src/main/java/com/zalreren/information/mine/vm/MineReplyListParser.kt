/*
 * Binds ResponseParser to a page of ReplyDetailBean for MineReplyListLoader's toAwait.
 */
package com.zalreren.information.mine.vm

import com.zalreren.common.entity.PageBean
import com.zalreren.common.entity.ReplyDetailBean
import com.zalreren.pethelper.net.ResponseParser

class MineReplyListParser : ResponseParser<PageBean<ReplyDetailBean>>()

/*
 * Names a ResponseParser typed to ReplyDetailBean for ReplyDetailLoader.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.ReplyDetailBean
import com.zalreren.pethelper.net.ResponseParser

class ReplyDetailParser : ResponseParser<ReplyDetailBean>()

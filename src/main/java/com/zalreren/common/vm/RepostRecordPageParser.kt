/*
 * Parser typed to read a response as a page of RepostRecordBean.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.PageBean
import com.zalreren.common.entity.RepostRecordBean
import com.zalreren.pethelper.net.ResponseParser

class RepostRecordPageParser : ResponseParser<PageBean<RepostRecordBean>>()

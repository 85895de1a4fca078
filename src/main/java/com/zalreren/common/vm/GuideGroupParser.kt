/*
 * Binds ResponseParser to a PageBean of GroupAllBean, used when fetching guide groups.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.GroupAllBean
import com.zalreren.common.entity.PageBean
import com.zalreren.pethelper.net.ResponseParser

class GuideGroupParser : ResponseParser<PageBean<GroupAllBean>>()

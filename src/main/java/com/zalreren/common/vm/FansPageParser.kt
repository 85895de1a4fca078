/*
 * Binds the shared response parser to a page of follow entries.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.FollowBean
import com.zalreren.common.entity.PageBean
import com.zalreren.pethelper.net.ResponseParser

class FansPageParser : ResponseParser<PageBean<FollowBean>>()

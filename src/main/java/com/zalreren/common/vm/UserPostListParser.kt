/*
 * Parses a paged list of PostDetailBean entries through the ResponseParser base class.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.PageBean
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.net.ResponseParser

class UserPostListParser : ResponseParser<PageBean<PostDetailBean>>()

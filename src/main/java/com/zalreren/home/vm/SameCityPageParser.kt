/*
 * Supplies the parser whose awaited result is one page of post details for same-city listings.
 */
package com.zalreren.home.vm

import com.zalreren.common.entity.PageBean
import com.zalreren.common.entity.PostDetailBean
import com.zalreren.pethelper.net.ResponseParser

class SameCityPageParser : ResponseParser<PageBean<PostDetailBean>>()

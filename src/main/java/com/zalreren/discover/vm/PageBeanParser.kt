/*
 * Inherits all behaviour from ResponseParser, fixing its result type to PageBean<PostDetailBean>.
 */
package com.zalreren.discover.vm

import com.zalreren.common.entity.PageBean
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.net.ResponseParser

class PageBeanParser : ResponseParser<PageBean<PostDetailBean>>() {

}

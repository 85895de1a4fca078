/*
 * Subclasses ResponseParser only to fix its result type as PageBean<PostDetailBean>.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.PageBean
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.net.ResponseParser

class VideoPostPageParser : ResponseParser<PageBean<PostDetailBean>>()

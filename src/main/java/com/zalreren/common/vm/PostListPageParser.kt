/*
 * Fixes ResponseParser's type to PageBean<PostDetailBean>, the result getPostListByPetKind stores
 * in postFeedPage.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.PageBean
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.net.ResponseParser

class PostListPageParser : ResponseParser<PageBean<PostDetailBean>>()

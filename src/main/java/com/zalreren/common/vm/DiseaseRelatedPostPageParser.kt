/*
 * Binds ResponseParser to a PageBean of PostDetailBean, for paged post-detail responses in named
 * form.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.PageBean
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.net.ResponseParser

class DiseaseRelatedPostPageParser : ResponseParser<PageBean<PostDetailBean>>()

/*
 * Parser typed to read a response as a list of ArticlePraiseBean.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.ArticlePraiseBean
import com.zalreren.pethelper.net.ResponseParser

class UpvotePraiseListParser : ResponseParser<List<ArticlePraiseBean>>()

/*
 * Declares the parser that turns a network response into a page of CluGuideBean entries.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.CluGuideBean
import com.zalreren.common.entity.PageBean
import com.zalreren.pethelper.net.ResponseParser

class CluGuidePageParser: ResponseParser<PageBean<CluGuideBean>>()

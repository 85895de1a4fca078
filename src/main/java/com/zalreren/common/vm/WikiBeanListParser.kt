/*
 * Response parser typed to a list of WikiBean, used by WikiViewModel.getWiki.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.WikiBean
import com.zalreren.pethelper.net.ResponseParser

class WikiBeanListParser: ResponseParser<List<WikiBean>>()

/*
 * Response parser typed to a list of WikiTypeBean, used by WikiViewModel.getWikiTypeList.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.WikiTypeBean
import com.zalreren.pethelper.net.ResponseParser

class WikiTypeBeanListParser: ResponseParser<List<WikiTypeBean>>()

/*
 * Parser type giving getFeatureDetailList a page of thematic detail entries.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.PageBean
import com.zalreren.common.entity.ThematicDetailListBean
import com.zalreren.pethelper.net.ResponseParser

class FeatureDetailPageParser : ResponseParser<PageBean<ThematicDetailListBean>>()

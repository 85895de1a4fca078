/*
 * Parses a paged list of FosterPlaceBean entries through the ResponseParser base class.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.FosterPlaceBean
import com.zalreren.common.entity.PageBean
import com.zalreren.pethelper.net.ResponseParser

class FosterPlaceListParser : ResponseParser<PageBean<FosterPlaceBean>>()

/*
 * Response parser for a PageBean of FosterPlaceBean, used by getFosterPlaceList.
 */
package com.zalreren.serve.vm

import com.zalreren.common.entity.FosterPlaceBean
import com.zalreren.common.entity.PageBean
import com.zalreren.pethelper.net.ResponseParser

class FosterPlaceListParser : ResponseParser<PageBean<FosterPlaceBean>>()

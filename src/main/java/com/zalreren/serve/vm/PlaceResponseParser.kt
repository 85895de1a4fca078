/*
 * Binds ResponseParser to a paged FosterPlaceBean list for the list request.
 */
package com.zalreren.serve.vm

import com.zalreren.common.entity.FosterPlaceBean
import com.zalreren.common.entity.PageBean
import com.zalreren.pethelper.net.ResponseParser

class PlaceResponseParser : ResponseParser<PageBean<FosterPlaceBean>>()

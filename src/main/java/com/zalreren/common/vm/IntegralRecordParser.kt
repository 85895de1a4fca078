/*
 * Binds ResponseParser to a PageBean of IntegralDetailBean, with no added behavior.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.IntegralDetailBean
import com.zalreren.common.entity.PageBean
import com.zalreren.pethelper.net.ResponseParser

class IntegralRecordParser : ResponseParser<PageBean<IntegralDetailBean>>()

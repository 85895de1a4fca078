/*
 * Binds ResponseParser to a PageBean<RebaseRecordBean> result, which is the type the order-record
 * request uses.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.PageBean
import com.zalreren.common.entity.RebaseRecordBean
import com.zalreren.pethelper.net.ResponseParser

class GoodsOrderRecordParser : ResponseParser<PageBean<RebaseRecordBean>>()

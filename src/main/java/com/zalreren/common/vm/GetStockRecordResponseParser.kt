/*
 * Declares a parser typed to a page of StockRecordBean, used by StockViewModel.getStockRecord.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.PageBean
import com.zalreren.common.entity.StockRecordBean
import com.zalreren.pethelper.net.ResponseParser

class GetStockRecordResponseParser: ResponseParser<PageBean<StockRecordBean>>()

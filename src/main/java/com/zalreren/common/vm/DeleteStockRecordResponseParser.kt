/*
 * Declares an Any-typed response parser, used by StockViewModel.deleteStockRecord.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.net.ResponseParser

class DeleteStockRecordResponseParser: ResponseParser<Any>()

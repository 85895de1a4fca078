/*
 * Declares an Any-typed response parser, used by StockViewModel.updateStockRecord.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.net.ResponseParser

class UpdateStockRecordResponseParser: ResponseParser<Any>()

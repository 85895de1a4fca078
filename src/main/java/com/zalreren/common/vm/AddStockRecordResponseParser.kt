/*
 * Declares a String-typed response parser, used by StockViewModel.addStockRecord.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.net.ResponseParser

class AddStockRecordResponseParser: ResponseParser<String>()

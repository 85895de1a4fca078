/*
 * Binds the shared response parser to a page of WithdrawalRecordBean results.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.PageBean
import com.zalreren.common.entity.WithdrawalRecordBean
import com.zalreren.pethelper.net.ResponseParser

class WithdrawalRecordPageParser : ResponseParser<PageBean<WithdrawalRecordBean>>()

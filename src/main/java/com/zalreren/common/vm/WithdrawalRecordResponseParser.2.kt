/*
 * Non-null result; AddWithdrawalRecordAction passes the parsed value to WithdrawalRecordObserver.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.net.ResponseParser

class WithdrawalRecordResponseParser : ResponseParser<Any>()

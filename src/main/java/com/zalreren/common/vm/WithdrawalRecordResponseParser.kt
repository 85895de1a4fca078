/*
 * Parses the withdrawal record reply, with its value typed Any.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.net.ResponseParser

class WithdrawalRecordResponseParser : ResponseParser<Any>(); //提现记录

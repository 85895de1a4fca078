/*
 * Parses responses into a page of balance records via ResponseParser.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.BalanceRecordBean
import com.zalreren.common.entity.PageBean
import com.zalreren.pethelper.net.ResponseParser

class BalanceRecordParser : ResponseParser<PageBean<BalanceRecordBean>>()

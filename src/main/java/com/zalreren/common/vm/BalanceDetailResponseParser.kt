/*
 * Binds ResponseParser to BalanceDetailBean and adds no members of its own.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.BalanceDetailBean
import com.zalreren.pethelper.net.ResponseParser

internal class BalanceDetailResponseParser: ResponseParser<BalanceDetailBean>()

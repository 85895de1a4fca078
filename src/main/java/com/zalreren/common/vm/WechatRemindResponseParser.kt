/*
 * Binds ResponseParser to Int, the value WechatRemindResultHandler stores as resultCode.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.net.ResponseParser

internal class WechatRemindResponseParser: ResponseParser<Int>()

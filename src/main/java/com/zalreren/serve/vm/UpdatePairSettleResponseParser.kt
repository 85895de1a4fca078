/*
 * Binds ResponseParser to Any, since updatePairSettle ignores the parsed response body.
 */
package com.zalreren.serve.vm

import com.zalreren.pethelper.net.ResponseParser

class UpdatePairSettleResponseParser : ResponseParser<Any>()

/*
 * Binds ResponseParser to Any, because PayStatusCallback only needs a successful parse.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.net.ResponseParser

class PayStatusResponseParser : ResponseParser<Any>() {}

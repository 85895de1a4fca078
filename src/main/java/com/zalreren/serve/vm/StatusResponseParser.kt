/*
 * Binds ResponseParser to Any, because the status-update result is awaited but never read.
 */
package com.zalreren.serve.vm

import com.zalreren.pethelper.net.ResponseParser

class StatusResponseParser : ResponseParser<Any>()

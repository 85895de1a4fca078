/*
 * Binds ResponseParser to Any, because the removal result is awaited but never read.
 */
package com.zalreren.serve.vm

import com.zalreren.pethelper.net.ResponseParser

class RemoveResponseParser : ResponseParser<Any>()

/*
 * Types ResponseParser to Any, so callers test success rather than payload.
 */
package com.zalreren.serve.vm

import com.zalreren.pethelper.net.ResponseParser

class PromiseCheckResponseParser : ResponseParser<Any>() {
}

/*
 * Typed as Any because DeleteSubscribeResultHandler never reads the parsed value.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.net.ResponseParser

internal class DeleteSubscribeResponseParser: ResponseParser<Any>()

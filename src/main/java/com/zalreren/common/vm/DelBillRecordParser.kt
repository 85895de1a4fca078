/*
 * Declares the parser type for the delete-bill response, whose payload type is Any.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.net.ResponseParser

class DelBillRecordParser : ResponseParser<Any>()

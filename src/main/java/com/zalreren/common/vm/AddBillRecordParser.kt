/*
 * Declares the parser type for the add-bill response, whose payload type is Any.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.net.ResponseParser

class AddBillRecordParser : ResponseParser<Any>()

/*
 * Decodes the order-add response with an untyped Any payload, which addGood turns into a string.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.net.ResponseParser

class AddGoodParser : ResponseParser<Any>()

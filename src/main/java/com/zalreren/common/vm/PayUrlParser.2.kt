/*
 * Parses the pay order response as Any, which pay hands to PayOrderConsumer.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.net.ResponseParser

class PayUrlParser : ResponseParser<Any>()

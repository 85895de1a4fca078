/*
 * ResponseParser subclass that fixes the parsed result type to String.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.net.ResponseParser

class PayUrlParser : ResponseParser<String>()

/*
 * ResponseParser subclass yielding a String; getYzOrderUrl parses the order URL with it.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.net.ResponseParser

class YzOrderUrlParser : ResponseParser<String>()

package com.zalreren.common.vm

import com.zalreren.pethelper.net.ResponseParser

/**
 * Parser for responses whose data is a plain String.
 */
class AliAuthParser : ResponseParser<String>()

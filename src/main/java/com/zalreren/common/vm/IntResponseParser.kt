/*
 * Parses a response whose value is read as an Int.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.net.ResponseParser

class IntResponseParser : ResponseParser<Int>();

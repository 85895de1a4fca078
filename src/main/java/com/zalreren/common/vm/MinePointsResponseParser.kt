/*
 * Parses the points response body as a Long through ResponseParser.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.net.ResponseParser

class MinePointsResponseParser : ResponseParser<Long>()

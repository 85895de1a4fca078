/*
 * Parses version info with rxhttp's SimpleParser instead of ResponseParser.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.VersionResponse
import rxhttp.wrapper.parse.SimpleParser

class VersionParser : SimpleParser<VersionResponse>()

/*
 * Parses a response body into a ConfigStatusBean through the shared ResponseParser.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.ConfigStatusBean
import com.zalreren.pethelper.net.ResponseParser

class ConfigStatusParser : ResponseParser<ConfigStatusBean>()

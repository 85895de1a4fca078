/*
 * Parser for the mark-as-read reply; all behaviour comes from ResponseParser<Any>.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.net.ResponseParser

class SetMessageReadResponseParser : ResponseParser<Any>()

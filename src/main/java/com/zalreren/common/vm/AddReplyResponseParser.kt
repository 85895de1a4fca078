/*
 * Fixes ResponseParser's type to String; addReplyComment parses its response with it.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.net.ResponseParser

class AddReplyResponseParser : ResponseParser<String>()

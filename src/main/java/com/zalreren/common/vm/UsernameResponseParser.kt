/*
 * Adds nothing to ResponseParser<Any>; changeUsername parses its update response with it.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.net.ResponseParser

class UsernameResponseParser : ResponseParser<Any>() {

}

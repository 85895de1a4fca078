/*
 * Adds nothing to ResponseParser, but fixes the parsed result type to Int.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.net.ResponseParser

class PetsExistResponseParser : ResponseParser<Int>() {

}

/*
 * Adds nothing to ResponseParser<Any>; changeUserPetTime parses its update response with it.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.net.ResponseParser

class UserPetTimeResponseParser : ResponseParser<Any>() {

}

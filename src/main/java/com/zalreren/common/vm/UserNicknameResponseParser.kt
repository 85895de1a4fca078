/*
 * Adds nothing to ResponseParser<Any>; changeUserNickname parses its update response with it.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.net.ResponseParser

class UserNicknameResponseParser : ResponseParser<Any>() {

}

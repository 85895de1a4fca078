/*
 * Adds nothing to ResponseParser<Any>; changeUserIntro parses its profile-update response with it.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.net.ResponseParser

class IntroUpdateParser : ResponseParser<Any>() {

}

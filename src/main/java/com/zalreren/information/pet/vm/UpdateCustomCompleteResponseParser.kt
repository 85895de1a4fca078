/*
 * Reads the finished-update response as Any through the shared ResponseParser.
 */
package com.zalreren.information.pet.vm

import com.zalreren.pethelper.net.ResponseParser

class UpdateCustomCompleteResponseParser : ResponseParser<Any>()

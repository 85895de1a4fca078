/*
 * Reads the backlog update response as Any through the shared ResponseParser.
 */
package com.zalreren.information.pet.vm

import com.zalreren.pethelper.net.ResponseParser

class UpdateCustomPlanResponseParser : ResponseParser<Any>()

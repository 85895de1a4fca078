/*
 * This parser type reads the name-check response as an Int.
 */
package com.zalreren.information.pet.vm

import com.zalreren.pethelper.net.ResponseParser

class CheckPetNameResponseParser : ResponseParser<Int>()

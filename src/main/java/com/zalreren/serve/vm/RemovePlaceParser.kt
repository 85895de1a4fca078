/*
 * Response parser typed to Any for removePlace, whose reply body is ignored on success.
 */
package com.zalreren.serve.vm

import com.zalreren.pethelper.net.ResponseParser

class RemovePlaceParser : ResponseParser<Any>()

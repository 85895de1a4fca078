package com.zalreren.serve.vm

import com.zalreren.pethelper.net.ResponseParser

/**
 * Response parser typed to Any for updatePlaceStatus, where only success or failure matters.
 */
class UpdatePlaceStatusParser : ResponseParser<Any>()

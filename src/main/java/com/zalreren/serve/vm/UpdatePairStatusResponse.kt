package com.zalreren.serve.vm

import com.zalreren.pethelper.net.ResponseParser

/**
 * Result parser for pair status updates. Uses generic Any since data is unused.
 */
class UpdatePairStatusResponse : ResponseParser<Any>()

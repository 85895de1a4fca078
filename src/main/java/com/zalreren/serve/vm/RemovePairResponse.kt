package com.zalreren.serve.vm

import com.zalreren.pethelper.net.ResponseParser

/**
 * Result parser for pair removal. Uses generic Any since data is unused.
 */
class RemovePairResponse : ResponseParser<Any>()

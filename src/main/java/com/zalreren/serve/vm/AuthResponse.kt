package com.zalreren.serve.vm

import com.zalreren.pethelper.net.ResponseParser

/**
 * Result parser for authentication. Uses generic Any since data is unused.
 */
class AuthResponse : ResponseParser<Any>()

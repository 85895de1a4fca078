package com.zalreren.common.vm

import com.zalreren.pethelper.net.ResponseParser

/**
 * Decodes the remove-address response, and its caller only checks for success.
 */
class RemoveAddressParser : ResponseParser<Any>()

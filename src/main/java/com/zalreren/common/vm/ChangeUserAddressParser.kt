/*
 * Untyped result; ChangeUserAddressAction uses only success or failure, not the value.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.net.ResponseParser

class ChangeUserAddressParser : ResponseParser<Any?>()

/*
 * Decodes the add-address response payload as an AddressBean through ResponseParser.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.AddressBean
import com.zalreren.pethelper.net.ResponseParser

class AddAddressParser : ResponseParser<AddressBean>()

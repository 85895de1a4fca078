/*
 * Decodes the default-address response payload as a list of AddressBean.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.AddressBean
import com.zalreren.pethelper.net.ResponseParser

class DefaultAddressListParser : ResponseParser<List<AddressBean>>()

/*
 * Decodes a response payload as a PageBean of AddressBean for the address list request.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.AddressBean
import com.zalreren.common.entity.PageBean
import com.zalreren.pethelper.net.ResponseParser

class AddressListParser : ResponseParser<PageBean<AddressBean>>()

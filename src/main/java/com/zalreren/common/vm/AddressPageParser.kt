/*
 * Types ResponseParser to AddressEntity, the page that loadAddressPage publishes.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.AddressEntity
import com.zalreren.pethelper.net.ResponseParser

class AddressPageParser:ResponseParser<AddressEntity>()

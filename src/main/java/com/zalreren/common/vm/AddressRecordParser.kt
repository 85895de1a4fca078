/*
 * Types ResponseParser to one AddressEntity.Record, the value saveAddress publishes.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.AddressEntity
import com.zalreren.pethelper.net.ResponseParser

class AddressRecordParser:ResponseParser<AddressEntity.Record>()

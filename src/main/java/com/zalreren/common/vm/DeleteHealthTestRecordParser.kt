/*
 * Binds ResponseParser to an Any payload, which the delete call then ignores.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.net.ResponseParser

class DeleteHealthTestRecordParser : ResponseParser<Any>()

/*
 * Binds ResponseParser to a String payload for the add-record request.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.net.ResponseParser

class AddHealthTestRecordParser : ResponseParser<String>()

/*
 * Binds ResponseParser to a String payload for the update-record request.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.net.ResponseParser

class UpdateHealthTestRecordParser : ResponseParser<String>()

/*
 * Declares the response parser for adding a record, typed to Any.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.net.ResponseParser

class AddMedicalRecordParser : ResponseParser<Any>()

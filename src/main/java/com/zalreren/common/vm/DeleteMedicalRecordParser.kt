/*
 * Declares the response parser for deleting a record, typed to Any.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.net.ResponseParser

class DeleteMedicalRecordParser : ResponseParser<Any>()

/*
 * Declares the response parser for updating a record, typed to Any.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.net.ResponseParser

class UpdateMedicalRecordParser : ResponseParser<Any>()

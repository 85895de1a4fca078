/*
 * Parses the single-record response into a HealthTestResult for getHealthTestRecord.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.HealthTestResult
import com.zalreren.pethelper.net.ResponseParser

class HealthTestRecordParser : ResponseParser<HealthTestResult>()

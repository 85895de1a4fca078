/*
 * Parses the paged health-test record response into PageBean of HealthTestRecord.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.HealthTestRecord
import com.zalreren.common.entity.PageBean
import com.zalreren.pethelper.net.ResponseParser

class HealthRecordsParser : ResponseParser<PageBean<HealthTestRecord>>()

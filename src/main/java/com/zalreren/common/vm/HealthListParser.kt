/*
 * Parses the health-test question list response into a HealthBean list.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.HealthBean
import com.zalreren.pethelper.net.ResponseParser

class HealthListParser : ResponseParser<List<HealthBean>>()

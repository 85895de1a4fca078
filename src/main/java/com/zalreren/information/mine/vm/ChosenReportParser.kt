/*
 * Fixes ResponseParser's result type to List<ChartDataBean> and overrides nothing, so
 * ResponseParser does all the parsing.
 */
package com.zalreren.information.mine.vm

import com.zalreren.common.entity.ChartDataBean
import com.zalreren.pethelper.net.ResponseParser

class ChosenReportParser : ResponseParser<List<ChartDataBean>>()

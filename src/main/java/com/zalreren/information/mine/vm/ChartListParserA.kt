/*
 * Fixes ResponseParser's type argument to List<ChartDataBean>, adding no members or behavior of
 * its own.
 */
package com.zalreren.information.mine.vm

import com.zalreren.common.entity.ChartDataBean
import com.zalreren.pethelper.net.ResponseParser

class ChartListParserA : ResponseParser<List<ChartDataBean>>()

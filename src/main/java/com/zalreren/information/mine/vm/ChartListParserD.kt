/*
 * Fixes ResponseParser's type argument to List<ChartDataBean>; every member comes from
 * ResponseParser unchanged.
 */
package com.zalreren.information.mine.vm

import com.zalreren.common.entity.ChartDataBean
import com.zalreren.pethelper.net.ResponseParser

class ChartListParserD : ResponseParser<List<ChartDataBean>>()

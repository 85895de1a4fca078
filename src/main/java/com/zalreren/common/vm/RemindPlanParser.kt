/*
 * Parser typed to produce a single RemindPlanBean, not a page.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.RemindPlanBean
import com.zalreren.pethelper.net.ResponseParser

class RemindPlanParser : ResponseParser<RemindPlanBean>()

/*
 * Binds ResponseParser to a List<RemindNextPlanBean> result for queryRemindNextPlan.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.RemindNextPlanBean
import com.zalreren.pethelper.net.ResponseParser

class NextPlanParser : ResponseParser<List<RemindNextPlanBean>>()

/*
 * Binds ResponseParser to a single PlanCustomBean custom plan record.
 */
package com.zalreren.information.pet.vm

import com.zalreren.information.pet.entity.PlanCustomBean
import com.zalreren.pethelper.net.ResponseParser

class CustomPlanRecordParser : ResponseParser<PlanCustomBean>()

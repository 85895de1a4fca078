package com.zalreren.information.pet.vm

import com.zalreren.pethelper.net.ResponseParser

/**
 * 移除提醒计划
 */
class RemindPlanRemoveParser : ResponseParser<Any>()

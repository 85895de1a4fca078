package com.zalreren.information.pet.vm

import com.zalreren.pethelper.net.ResponseParser

/**
 * 更新提醒计划
 */
class RemindPlanUpdateParser : ResponseParser<Any>()

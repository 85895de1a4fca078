package com.zalreren.information.pet.vm

import com.zalreren.pethelper.net.ResponseParser

/**
 * 添加提醒计划
 */
class RemindPlanAddParser : ResponseParser<Any>()

package com.zalreren.information.pet.vm

import com.zalreren.information.pet.entity.RemindTypeBean
import com.zalreren.pethelper.net.ResponseParser

/**
 * 获取提醒类型
 */
class RemindTypeParser : ResponseParser<RemindTypeBean>()

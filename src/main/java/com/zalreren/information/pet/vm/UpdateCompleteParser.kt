package com.zalreren.information.pet.vm

import com.zalreren.pethelper.net.ResponseParser

/**
 * 标记任务已完成
 */
class UpdateCompleteParser : ResponseParser<Any>()

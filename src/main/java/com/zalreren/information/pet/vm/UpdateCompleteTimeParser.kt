package com.zalreren.information.pet.vm

import com.zalreren.pethelper.net.ResponseParser

/**
 * 刷新已经完成次数和时间
 */
class UpdateCompleteTimeParser : ResponseParser<Any>()

package com.zalreren.common.vm

import com.zalreren.pethelper.net.ResponseParser

/**
 * @说明：  积分的解析类
 */
class GetScoreParser: ResponseParser<Long>()

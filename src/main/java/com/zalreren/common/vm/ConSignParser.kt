package com.zalreren.common.vm

import com.zalreren.common.entity.ConSignBean
import com.zalreren.pethelper.net.ResponseParser

/**
 * @说明：  签到详情的解析类
 */
class ConSignParser: ResponseParser<ConSignBean>()

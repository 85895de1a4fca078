package com.zalreren.common.vm

import com.zalreren.common.entity.ConSignAddBean
import com.zalreren.pethelper.net.ResponseParser

/**
 * @说明：  签到结果的解析类
 */
class AddSignParser: ResponseParser<ConSignAddBean>()

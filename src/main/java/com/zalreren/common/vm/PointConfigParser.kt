package com.zalreren.common.vm

import com.zalreren.common.entity.PointConfigBean
import com.zalreren.pethelper.net.ResponseParser

/**
 * @说明：  积分配置列表的解析类
 */
class PointConfigParser: ResponseParser<List<PointConfigBean>>()

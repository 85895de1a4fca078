package com.zalreren.common.view

import com.zalreren.common.entity.OssTokenBean
import com.zalreren.pethelper.net.ResponseParser

/**
 * 获取 OSS Token的解析器
 */
class OssTokenParser : ResponseParser<OssTokenBean>() {

}

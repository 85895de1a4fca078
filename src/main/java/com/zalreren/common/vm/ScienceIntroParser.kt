package com.zalreren.common.vm

import com.zalreren.common.entity.ScienceIntroBean
import com.zalreren.pethelper.net.ResponseParser

/**
 * 页面数据序列化
 *
 */
class ScienceIntroParser : ResponseParser<ScienceIntroBean>()

package com.zalreren.common.vm

import com.zalreren.common.entity.SignBean
import com.zalreren.pethelper.net.ResponseParser

//签到列表
class SignParser : ResponseParser<SignBean>()
